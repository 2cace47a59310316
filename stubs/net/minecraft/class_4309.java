// Stand-in for Minecraft 1.20.1's JsonDataLoader (class_4309): hands every data/<namespace>/<type>/<name>.json,
// keyed <namespace>:<name>, to method_18788. A file that does not parse is logged and left out.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public abstract class class_4309 implements class_3302 {
    private final String dataType;

    protected class_4309(Gson gson, String dataType) {
        this.dataType = dataType;
    }

    protected abstract void method_18788(Map<class_2960, JsonElement> prepared, class_3300 manager, class_3695 profiler);

    @Override
    public void reload(class_3300 manager) {
        Map<class_2960, JsonElement> prepared = new LinkedHashMap<>();
        manager.json("data", dataType).forEach((id, json) -> {
            if (json == null) {
                standin.Out.line("[data] couldn't parse " + id + " in " + dataType);
            } else {
                prepared.put(id, json);
            }
        });
        method_18788(prepared, manager, null);
    }
}
