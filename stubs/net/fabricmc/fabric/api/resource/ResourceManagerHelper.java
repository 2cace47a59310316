// Stand-in for Fabric API's ResourceManagerHelper: the reload listeners of server data, which the
// server feeds at start and on every reload.
package net.fabricmc.fabric.api.resource;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_3264;

public final class ResourceManagerHelper {
    private static final ResourceManagerHelper SERVER_DATA = new ResourceManagerHelper();

    public final List<IdentifiableResourceReloadListener> listeners = new ArrayList<>();

    private ResourceManagerHelper() {
    }

    public static ResourceManagerHelper get(class_3264 type) {
        return SERVER_DATA;
    }

    public void registerReloadListener(IdentifiableResourceReloadListener listener) {
        listeners.add(listener);
    }
}
