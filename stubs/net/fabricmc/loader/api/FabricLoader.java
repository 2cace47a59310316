// Stand-in for Fabric Loader's FabricLoader: the game directory (system property
// standin.gameDir, default run/) and its config/ folder.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.nio.file.Paths;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getGameDir() {
        return Paths.get(System.getProperty("standin.gameDir", "run"));
    }

    public Path getConfigDir() {
        return getGameDir().resolve("config");
    }
}
