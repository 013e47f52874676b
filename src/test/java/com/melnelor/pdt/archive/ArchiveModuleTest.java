/*
 * Exercises the archive module end to end. REST calls go through MockMvc built on the Spring web
 * context, and file calls go straight to an OfficeBrowserServlet. Rows are seeded and checked
 * through baseDao. The test methods share one cached context and in-memory database, so each
 * builds its own archives and types and checks only rows it made. Helpers send the user as userId
 * and userName headers, read log rows in id order, and render version trees as short strings such
 * as 正本[附件[b.txt],a.txt],c.txt.
 */
package com.melnelor.pdt.archive;

import com.melnelor.bdf.base.data.HibernateDao;
import com.melnelor.pdt.archive.controller.ArchiveRestURL;
import com.melnelor.pdt.archive.controller.OfficeBrowserServlet;
import com.melnelor.pdt.archive.entity.instance.ArchiveDirectoryEntity;
import com.melnelor.pdt.archive.entity.instance.ArchiveFileEntity;
import com.melnelor.pdt.archive.entity.instance.ArchiveLogEntity;
import com.melnelor.pdt.archive.entity.instance.ArchiveTypeEntity;
import com.melnelor.pdt.archive.service.ArchiveService;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.ServletException;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * 档案各项功能，经由 applicationContext.xml 的 Spring 上下文与 H2 内存库
 */
@RunWith(SpringRunner.class)
@WebAppConfiguration
@ContextConfiguration("classpath:applicationContext.xml")
public class ArchiveModuleTest {
    /**
     * Request paths start with a slash followed by the same prefix the controller maps.
     */
    private static final String V1 = "/" + ArchiveRestURL.V1;
    @Resource
    private WebApplicationContext context;
    @Resource
    private HibernateDao baseDao;
    @Resource
    private ArchiveService archiveService;
    private MockMvc mvc;

    @Before
    public void setUp() {
        // MockMvc is rebuilt before each test from the shared web context.
        mvc = MockMvcBuilders.webAppContextSetup(context).build();
        // The type is saved only when id 1 is missing. On an empty table the first save is
        // expected to get id 1, which the tests pass as archiveTypeId=1.
        if (baseDao.get(ArchiveTypeEntity.class, 1) == null) {
            newType(); // 类型 1：平台数据文件中的表单 1 与其权限
        }
    }

    /**
     * Info for a stored file answers its name and size; 5 is the byte count of hello.
     */
    @Test
    public void checkFileInfoAnswersTheStoredFile() throws Exception {
        ArchiveFileEntity file = storedFile("合同.txt");
        JSONObject info = new JSONObject(servlet("/archive/files/" + file.getId()).getContentAsString());
        assertTrue(info.getString("BaseFileName").endsWith("合同.txt"));
        assertEquals("5", info.getString("Size"));

        // 同名的另一文件答其自身；尚未存入的文件报错，存入后答其内容
        ArchiveFileEntity other = file(null, null, file.getName(), null);
        other.setFullPath("2026/other/" + file.getName());
        baseDao.save(other);
        // Nothing has been written at other's path yet, so the servlet fails with
        // ServletException.
        assertThrows(ServletException.class, () -> servlet("/archive/files/" + other.getId()));
        store(other, "hi");
        // hi is 2 bytes, not file's 5, which shows the answer follows other's own path.
        assertEquals("2", new JSONObject(servlet("/archive/files/" + other.getId()).getContentAsString()).getString("Size"));
    }

    /**
     * The contents endpoint sends the stored bytes back as an attachment.
     */
    @Test
    public void getFileAnswersTheBytesAsAttachment() throws Exception {
        MockHttpServletResponse response = servlet("/archive/files/" + storedFile("a.txt").getId() + "/contents");
        assertEquals("hello", response.getContentAsString());
        assertTrue(response.getHeader("Content-Disposition").startsWith("attachment;filename="));
    }

    @Test
    public void createArchiveWithItsFirstCategoryVersion() throws Exception {
        // Sent as user 1 with initCategory=true; the userName header is admin.
        JSONObject archive = new JSONObject(call(post(V1 + "/archives?archiveTypeId=1&initCategory=true"), 1));
        assertEquals("admin", archive.getString("createUserName"));
        assertEquals(-1, archive.getInt("state"));
        int id = archive.getInt("id");
        // 7 is the category id that newType gives the type.
        assertEquals(7, versions(id).getJSONObject(0).getInt("categoryId"));
        assertEquals(List.of("新建"), logs(id));
    }

    /**
     * Each fresh type has no archives yet, so numbering starts over: first gets 1 and second gets
     * 2, while a type with no archives answers 0.
     */
    @Test
    public void sortNumberIsNextPerTypeAndSwaps() throws Exception {
        int type = newType();
        int first = create(type);
        int second = create(type);
        assertEquals("2", call(get(V1 + "/archiveTypes/" + type + "/maxSortNo"), 1));
        assertEquals("0", call(get(V1 + "/archiveTypes/" + newType() + "/maxSortNo"), 1));

        // Swapping turns 1 and 2 into 2 and 1, and the change is logged as 编辑 under second.
        assertEquals("true", call(put(V1 + "/archives/" + first + "/sortNo/" + second), 1));
        assertEquals(2, (int) archiveService.getArchiveInfo(first).getSortNo());
        assertEquals(1, (int) archiveService.getArchiveInfo(second).getSortNo());
        assertEquals(List.of("新建", "编辑"), logs(second));
    }

    @Test
    public void getArchiveGivesTheVersionTree() throws Exception {
        int id = archiveWithTree();
        // With loadChildren, the first version holds the tree built by archiveWithTree; without
        // it, the children list is empty.
        JSONObject archive = new JSONObject(call(get(V1 + "/archives/" + id + "?loadChildren=true"), 1));
        assertEquals("正本[附件[b.txt],a.txt],c.txt", tree(archive.getJSONArray("children").getJSONObject(0).getJSONArray("children")));
        assertTrue(new JSONObject(call(get(V1 + "/archives/" + id), 1)).getJSONArray("children").isEmpty());
    }

    @Test
    public void categoryVersionListGivesTheTrees() throws Exception {
        int id = archiveWithTree();
        // The versions endpoint gives the same tree without any flag.
        assertEquals("正本[附件[b.txt],a.txt],c.txt", tree(versions(id).getJSONObject(0).getJSONArray("children")));
    }

    @Test
    public void archiveTypeOfAnArchive() throws Exception {
        // businessFormId and categoryId come from type 1 as newType set it up.
        JSONObject type = new JSONObject(call(get(V1 + "/archives/" + create(1) + "/archiveType"), 1));
        assertEquals(1, type.getInt("businessFormId"));
        assertEquals(7, type.getInt("categoryId"));
    }

    @Test
    public void deleteArchiveRemovesItsVersions() throws Exception {
        int id = archiveWithTree();
        // The answer shows state -1, and the archive's versions and files are gone.
        assertEquals(-1, new JSONObject(call(delete(V1 + "/archives/" + id), 1)).getInt("state"));
        assertTrue(versions(id).isEmpty());
        assertTrue(baseDao.list(ArchiveFileEntity.class, new Criterion[]{Restrictions.eq("archiveId", id)}).isEmpty());
        assertEquals(List.of("新建", "删除"), logs(id));
    }

    @Test
    public void formDetailAnswersTheRightsOfTheUsersRoles() throws Exception {
        int id = create(1);
        // User 1 gets rights per control key: edit for 1, read for 2, and for 3 a nested map keyed
        // again.
        JSONObject form = new JSONObject(call(get(V1 + "/archives/" + id + "/form"), 1));
        JSONObject rights = form.getJSONObject("rights");
        assertEquals("edit", rights.getString("1"));
        assertEquals("read", rights.getString("2"));
        assertEquals("hidden", rights.getJSONObject("3").getString("1"));
        assertEquals("密级", form.getJSONObject("dataSource").getJSONObject("1|secretLevel").getString("name"));
        assertEquals(3, form.getJSONArray("controls").length());

        // User 2 has no role on the form, so its rights come back null.
        JSONObject noRole = new JSONObject(call(get(V1 + "/archives/" + id + "/form"), 2)).getJSONObject("rights");
        assertTrue(noRole.isNull("1") && noRole.getJSONObject("3").isNull("1"));
    }

    @Test
    public void savedFormIsReadBack() throws Exception {
        int id = create(1);
        // Two entries: a title value for archive itself, and a value for archive_member bound
        // through binding detail 1.
        String data = "[{\"dataObject\":\"archive\",\"dataObjectDetail\":\"title\",\"value\":\"采购合同\"},"
                + "{\"dataObject\":\"archive_member\",\"value\":\"x\",\"formDataBindingDetailDTOS\":[{\"id\":1}]}]";
        assertEquals("true", call(post(V1 + "/archives/" + id + "/form").contentType("application/json").content(data), 1));

        // Reading back, control 1 shows the title and control 3 an empty list; the save also moved
        // state to 0 and logged 编辑.
        JSONObject saved = new JSONObject(call(get(V1 + "/archives/" + id + "/form"), 1)).getJSONObject("data");
        assertEquals("采购合同", saved.getString("1"));
        assertTrue(saved.getJSONArray("3").isEmpty());
        assertEquals(0, (int) archiveService.getArchiveInfo(id).getState());
        assertEquals(List.of("新建", "编辑"), logs(id));
        // A fresh archive has no saved value for control 1.
        assertTrue(new JSONObject(call(get(V1 + "/archives/" + create(1) + "/form"), 1)).getJSONObject("data").isNull("1"));
    }

    /**
     * Sends the user as userId and userName headers, requires status 200, and decodes the body as
     * UTF-8 so that Chinese text compares correctly.
     */
    private String call(MockHttpServletRequestBuilder request, int userId) throws Exception {
        return mvc.perform(request.header("userId", userId).header("userName", "admin"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    private MockHttpServletResponse servlet(String uri) throws Exception {
        MockHttpServletResponse response = new MockHttpServletResponse();
        // The servlet is created and called directly, outside the Spring context.
        new OfficeBrowserServlet().service(new MockHttpServletRequest("GET", uri), response);
        return response;
    }

    /**
     * Saves a new type with form 1, data model 1 and category 7, and returns its generated id.
     */
    private int newType() {
        ArchiveTypeEntity type = new ArchiveTypeEntity();
        type.setName("合同");
        type.setFormId(1);
        type.setDataModelId(1);
        type.setCategoryId(7);
        baseDao.save(type);
        return type.getId();
    }

    /**
     * Creates an archive of the given type as user 1, with no sortNo and no first version.
     */
    private int create(int type) throws Exception {
        return new JSONObject(call(post(V1 + "/archives?archiveTypeId=" + type), 1)).getInt("id");
    }

    /**
     * Category versions with their trees, as the versions endpoint answers them.
     */
    private JSONArray versions(int archiveId) throws Exception {
        return new JSONArray(call(get(V1 + "/archives/" + archiveId + "/categoryVersions"), 1));
    }

    /**
     * Operation names of the archive's log rows, sorted by id.
     */
    private List<String> logs(int archiveId) {
        List<String> types = new ArrayList<>();
        for (Object log : baseDao.list(ArchiveLogEntity.class, new Criterion[]{Restrictions.eq("archiveId", archiveId)}, Order.asc("id"))) {
            types.add(((ArchiveLogEntity) log).getOperateType());
        }
        return types;
    }

    /** 档案：正本[附件[b.txt], a.txt]，c.txt 不在目录中 */
    private int archiveWithTree() throws Exception {
        // initCategory=true gives the archive one version to hang the tree on.
        int id = new JSONObject(call(post(V1 + "/archives?archiveTypeId=1&initCategory=true"), 1)).getInt("id");
        int version = versions(id).getJSONObject(0).getInt("id");
        int top = directory(id, version, "正本", null);
        file(id, version, "c.txt", null);
        // The inner call runs first, so 附件 exists under 正本 before b.txt is saved into it.
        file(id, version, "b.txt", directory(id, version, "附件", top));
        file(id, version, "a.txt", top);
        return id;
    }

    /**
     * No sort number is set, so the directories tie on sortNo and id decides their order.
     */
    private int directory(int archiveId, int version, String name, Integer parentId) {
        ArchiveDirectoryEntity directory = new ArchiveDirectoryEntity();
        directory.setArchiveId(archiveId);
        directory.setCategoryVersionId(version);
        directory.setName(name);
        directory.setParentId(parentId);
        baseDao.save(directory);
        return directory.getId();
    }

    /**
     * Archive, version and directory may be null; the servlet tests save loose files with only a
     * name and a path.
     */
    private ArchiveFileEntity file(Integer archiveId, Integer version, String name, Integer directoryId) {
        ArchiveFileEntity file = new ArchiveFileEntity();
        file.setArchiveId(archiveId);
        file.setCategoryVersionId(version);
        file.setDirectoryId(directoryId);
        file.setName(name);
        // The path is 2026/ plus the name, which store then uses under its root.
        file.setFullPath("2026/" + name);
        baseDao.save(file);
        return file;
    }

    /** 文件存储中的文件，名称每次不同，免得取到上次留在临时目录中的副本 */
    private ArchiveFileEntity storedFile(String name) throws Exception {
        // Puts the current nanoTime before the name and writes hello, 5 bytes, as the content.
        return store(file(null, null, System.nanoTime() + name, null), "hello");
    }

    private static ArchiveFileEntity store(ArchiveFileEntity file, String text) throws Exception {
        // The archive.store.root system property must be set; content goes under it, then
        // Archives, then the file's fullPath.
        Path path = Paths.get(System.getProperty("archive.store.root"), "Archives", file.getFullPath());
        // Parent folders are made first, since Files.write does not create them.
        Files.createDirectories(path.getParent());
        Files.write(path, text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Joins sibling names with commas. A node with a directoryId key counts as a file; any other
     * node is a directory whose children follow in brackets, so 正本 holding 附件 and a.txt reads
     * 正本[附件[b.txt],a.txt].
     */
    private static String tree(JSONArray children) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < children.length(); i++) {
            JSONObject child = children.getJSONObject(i);
            names.add(child.getString("name") + (child.has("directoryId") ? "" : "[" + tree(child.getJSONArray("children")) + "]"));
        }
        return String.join(",", names);
    }
}
