// Stand-in for Minecraft 1.20.1's BlockItem (class_1747): used on a block, it places its own above it.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
    }

    public class_2248 method_7711() {
        return block;
    }

    /** Places the block on the clicked one when that spot is free; the stack shrinks by one. */
    public boolean place(class_1937 world, class_1657 player, class_1799 stack, class_2338 clicked) {
        class_2338 at = world.method_8320(clicked).method_45474() ? clicked : clicked.method_10084();
        if (!world.method_8320(at).method_45474()) {
            return false;
        }
        world.method_8501(at, block.method_9564());
        stack.method_7934(1);
        standin.Out.line("[place] " + block + " at " + at.method_10263() + " " + at.method_10264() + " " + at.method_10260()
                + " shape " + block.method_9530(block.method_9564(), world, at, null));
        return true;
    }

    @Override
    public String method_7876() {
        return block.method_9539();
    }
}
