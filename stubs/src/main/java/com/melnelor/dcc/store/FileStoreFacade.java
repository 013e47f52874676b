// Stand-in for the platform's file store: stores are folders under the root folder named by the
// system property archive.store.root (default: archive-store in the user's home).
package com.melnelor.dcc.store;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.springframework.stereotype.Service;

@Service("fileStoreFacade")
public class FileStoreFacade {
    public void downLoadFile(String fullPath, OutputStream out, String storeName) throws IOException {
        String root = System.getProperty("archive.store.root", Paths.get(System.getProperty("user.home"), "archive-store").toString());
        Files.copy(Paths.get(root, storeName, fullPath), out);
    }
}
