/*
 * Part of the stand-in for the app's backend (see StubServer): the data files of stubs/server/data,
 * made-up items that the calls filter, page and search.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class Data {
    public final File dir;

    Data(File dir) {
        this.dir = dir;
    }

    /** name.json, parsed */
    public JsonElement json(String name) {
        try {
            return new JsonParser().parse(new String(Files.readAllBytes(new File(dir, name + ".json").toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("data file " + name + ".json: " + e.getMessage());
        }
    }

    /** A file under dir, or null when there is none (no leaving dir). */
    public byte[] file(String path) throws IOException {
        File file = new File(dir, path).getCanonicalFile();
        if (!file.getPath().startsWith(dir.getCanonicalPath() + File.separator) || !file.isFile()) {
            return null;
        }
        return Files.readAllBytes(file.toPath());
    }
}
