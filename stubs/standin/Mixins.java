// Part of the stand-in for Minecraft: what Fabric's mixin transformer would do for the @Redirect
// mixins a mod names. The stand-in's classes route each redirectable call through redirect(...),
// which calls the handler of a mixin that targets it, or the original call when none does.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;

public final class Mixins {
    private Mixins() {
    }

    private record Redirect(String targetClass, List<?> methods, String invokeTarget, Object mixin, Method handler) {
    }

    private static final List<Redirect> REDIRECTS = new ArrayList<>();

    /** Reads a mixin config from the classpath and takes in the @Redirect handlers of its mixins. */
    public static void load(String config) throws IOException, ReflectiveOperationException {
        JsonObject json;
        try (InputStream in = Mixins.class.getClassLoader().getResourceAsStream(config)) {
            json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        String pkg = json.get("package").getAsString();
        // The client and server lists are both taken in, whatever the side, while the real
        // transformer applies client mixins only on a client and server mixins only on a dedicated
        // server.
        for (String side : new String[] {"mixins", "client", "server"}) {
            if (json.has(side)) {
                for (JsonElement name : json.getAsJsonArray(side)) {
                    take(pkg + "." + name.getAsString());
                }
            }
        }
    }

    private static void take(String className) throws IOException, ReflectiveOperationException {
        ClassNode node = new ClassNode();
        try (InputStream in = Mixins.class.getClassLoader().getResourceAsStream(className.replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, 0);
        }
        List<?> targets = (List<?>) value(find(node.visibleAnnotations, node.invisibleAnnotations, "Lorg/spongepowered/asm/mixin/Mixin;"), "value");
        Class<?> mixinClass = Class.forName(className);
        // One instance of each mixin class is made and its handlers are called on it, whereas real
        // mixins are merged into the target class and run on the target object.
        Object mixin = mixinClass.getDeclaredConstructor().newInstance();
        for (MethodNode method : node.methods) {
            AnnotationNode redirect = find(method.visibleAnnotations, method.invisibleAnnotations, "Lorg/spongepowered/asm/mixin/injection/Redirect;");
            if (redirect == null) {
                continue;
            }
            AnnotationNode at = (AnnotationNode) value(redirect, "at");
            Method handler = null;
            for (Method m : mixinClass.getDeclaredMethods()) {
                if (m.getName().equals(method.name) && Type.getMethodDescriptor(m).equals(method.desc)) {
                    handler = m;
                }
            }
            handler.setAccessible(true);
            for (Object target : targets) {
                REDIRECTS.add(new Redirect(((Type) target).getClassName(), (List<?>) value(redirect, "method"),
                        (String) value(at, "target"), mixin, handler));
            }
        }
    }

    /** The annotation of that type, kept in the class file as visible or as invisible. */
    private static AnnotationNode find(List<AnnotationNode> visible, List<AnnotationNode> invisible, String desc) {
        for (List<AnnotationNode> annotations : java.util.Arrays.asList(visible, invisible)) {
            for (AnnotationNode a : annotations == null ? List.<AnnotationNode>of() : annotations) {
                if (a.desc.equals(desc)) {
                    return a;
                }
            }
        }
        return null;
    }

    private static Object value(AnnotationNode annotation, String name) {
        for (int i = 0; i < annotation.values.size(); i += 2) {
            if (annotation.values.get(i).equals(name)) {
                return annotation.values.get(i + 1);
            }
        }
        return null;
    }

    /** The call of invokeTarget inside method of self's class: a redirect handler's, else the original. */
    public static Object redirect(Object self, String method, String invokeTarget, Supplier<Object> original, Object... args) {
        for (Redirect r : REDIRECTS) {
            if (r.targetClass.equals(self.getClass().getName()) && r.methods.contains(method) && r.invokeTarget.equals(invokeTarget)) {
                try {
                    return r.handler.invoke(r.mixin, args);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException(e.getCause());
                }
            }
        }
        return original.get();
    }
}
