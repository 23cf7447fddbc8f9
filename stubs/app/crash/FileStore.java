// Stand-in for Crashlytics' FileStore: the directory its marker and report files live in.
package app.crash;

import java.io.File;

public final class FileStore {
    public final File directory;

    public FileStore(File directory) {
        this.directory = directory;
        directory.mkdirs();
    }
}
