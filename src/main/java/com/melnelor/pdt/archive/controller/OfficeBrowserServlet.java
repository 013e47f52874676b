/*
 * Answers two kinds of request for one archive file named by its numeric id in the request URI.
 * doPost runs the whole flow, and doGet hands off to it. The file is downloaded from the file
 * store into a per-id temp folder unless it is already there. Then either its bytes are sent back,
 * when the URI ends in /contents, or a small JSON description built by checkFileInfo is returned.
 * The archive service and file store facade are looked up in the Spring context on first use and
 * kept in fields.
 */
package com.melnelor.pdt.archive.controller;

import com.melnelor.bdf.util.file.FileUtil;
import com.melnelor.bdf.util.log.Loggers;
import com.melnelor.bdf.util.path.PathUtil;
import com.melnelor.bdf.util.spring.SpringContextUtil;
import com.melnelor.dcc.store.FileStoreFacade;
import com.melnelor.pdt.archive.entity.instance.ArchiveFile;
import com.melnelor.pdt.archive.service.ArchiveMaterialService;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.URLDecoder;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;

public class OfficeBrowserServlet extends HttpServlet {
    /**
     * Filled on first call to getArchiveMaterialService; read it through the getter, not directly.
     */
    ArchiveMaterialService archiveMaterialService;

    public ArchiveMaterialService getArchiveMaterialService() {
        // Looked up by bean name only while the field is null, so later calls reuse the same
        // instance.
        if (archiveMaterialService == null)
            archiveMaterialService = (ArchiveMaterialService) SpringContextUtil.getBean("archiveMaterialService");
        return archiveMaterialService;
    }

    /**
     * Used only to timestamp the log lines written while a request is handled.
     */
    public static DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private FileStoreFacade fileStoreFacade;

    public FileStoreFacade getFileStoreFacade() {
        if (fileStoreFacade == null)
            fileStoreFacade = (FileStoreFacade) SpringContextUtil.getBean("fileStoreFacade");
        return fileStoreFacade;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        this.doPost(request, response);
    }

    public void doPost(HttpServletRequest request,
                       HttpServletResponse response) throws ServletException, IOException {
        Loggers.info("-----预览请求开始----------" + timeFormatter.format(LocalDateTime.now()));
        // For a URI like /app/archive/files/42/contents, fileUri becomes archive/files/42/contents
        // and is used only to choose the branch below.
        String uri = request.getRequestURI();
        String fileUri = URLDecoder.decode(
                uri.substring(uri.indexOf("/archive/") + 1, uri.length()), "UTF-8");
        // Adding 7 skips the seven characters of "/files/", so the example gives fileUrl
        // 42/contents and then fileId 42.
        String fileUrl = URLDecoder.decode(
                uri.substring(uri.indexOf("/files") + 7, uri.length()), "UTF-8");
        String fileId=fileUrl;
        if(fileUrl.endsWith("/contents")) {
            fileId = fileUrl.substring(0, fileUrl.indexOf("/contents"));
        }
        // fileId must parse as an int, otherwise Integer.parseInt throws NumberFormatException
        // before any file work starts.
        ArchiveFile archiveFile = getArchiveMaterialService().getArchiveFile(Integer.parseInt(fileId));
        String tempPath = PathUtil.combinePath(PathUtil.getTempPath(), "archive");
        File temp = new File(tempPath);
        if (!temp.exists()) {
            temp.mkdirs();
        }
        // A folder per id keeps files with the same name but different ids from overwriting each
        // other.
        File files = new File(PathUtil.combinePath(temp.getAbsolutePath(), "files"), fileId);
        files.mkdirs();
        File target = resolveInFolder(files, archiveFile.getName());
        String filePath = target.getAbsolutePath();
        // A file already present is reused as is; the store is only contacted when the target is
        // missing.
        if (!target.exists()) {
            try (FileOutputStream fos = new FileOutputStream(target)) {
                String fullPath = archiveFile.getFullPath();
                getFileStoreFacade().downLoadFile(fullPath, fos, "Archives");
                fos.flush();
            } catch (Exception ex) {
                // The partly written file is removed so a later request does not take it for a
                // complete copy.
                target.delete();
                throw new ServletException(ex);
            }
            Loggers.info("-----文件下载结束----------" + timeFormatter.format(LocalDateTime.now()));
        }
        if (fileUri.endsWith("/contents")) {
            getFile(filePath, response);
            Loggers.info("-----文件流传送结束----------" + timeFormatter.format(LocalDateTime.now()));
            // Runs after the bytes have been sent, passing the downloaded file's own path.
            FileUtil.delFolder(filePath);
        } else {
            // Errors while building or writing the JSON are printed and swallowed; the writer is
            // closed either way.
            response.setCharacterEncoding("UTF-8");
            response.setContentType("application/json;charset=UTF-8");
            PrintWriter out = null;
            try {
                out = response.getWriter();
                String json = checkFileInfo(filePath);
                out.write(json);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    out.close();
                }
            }
        }
    }

    public void init() throws ServletException {

    }

    /**
     * Keeps only the last component of the stored name, so "../../x.doc" becomes x.doc. The
     * canonical-path prefix check, which also resolves symbolic links, then rejects names such as
     * "..". The separator is appended so that a sibling folder like files/42x cannot pass as a
     * prefix of files/42.
     */
    private static File resolveInFolder(File folder, String name) throws IOException {
        File target = new File(folder, new File(name).getName());
        String folderPath = folder.getCanonicalPath() + File.separator;
        if (!target.getCanonicalPath().startsWith(folderPath)) {
            throw new IOException("Invalid file name: " + name);
        }
        return target;
    }

    /**
     * Reads the whole file into one array sized by available(), then writes it out as an
     * attachment. IOExceptions are only printed.
     */
    private void getFile(String path, HttpServletResponse response) {
        try {
            File file = new File(path);
            String filename = file.getName();
            String contentType = "application/octet-stream";
            InputStream fis = new BufferedInputStream(new FileInputStream(path));
            System.out.println("文件流大小：" + fis.available());
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            fis.close();
            // Clears any status, headers and buffered output set earlier before the download
            // headers are added.
            response.reset();
            // The UTF-8 bytes of the name are reinterpreted as ISO-8859-1 so that non-ASCII names
            // reach the header as their raw UTF-8 bytes.
            response.addHeader("Content-Disposition", "attachment;filename=" + new String(filename.getBytes("utf-8"), "ISO-8859-1"));
            response.addHeader("Content-Length", "" + file.length());
            OutputStream toClient = new BufferedOutputStream(response.getOutputStream());
            response.setContentType(contentType);
            toClient.write(buffer);
            toClient.flush();
            toClient.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * For a 2048-byte file a.docx it returns
     * {"BaseFileName":"a.docx","OwnerId":"admin","Size":"2048","AllowExternalMarketplace":"true","Version":"<lastModified
     * millis>"}. Only the name is escaped by JSONObject.quote, and the other values are written as
     * JSON strings. If the file is missing, BaseFileName and OwnerId both come out as the text
     * "null", and Size and Version come out as "0".
     */
    public String checkFileInfo(String filePath) {
        File file = new File(filePath);
        String baseFileName = null;
        String ownerId = null;
        long size = 0;
        long version = 0;
        if (file.exists()) {
            baseFileName = file.getName();
            size = file.length();
            ownerId = "admin";
            version = file.lastModified();
        }
        return "{"
                + "\"BaseFileName\":"
                + JSONObject.quote(String.valueOf(baseFileName)) + ","
                + "\"OwnerId\":"
                + "\"" + ownerId + "\","
                + "\"Size\":"
                + "\"" + size + "\","
                + "\"AllowExternalMarketplace\":"
                + "\"" + true + "\","
                + "\"Version\":"
                + "\"" + version + "\""
                + "}";
    }
}
