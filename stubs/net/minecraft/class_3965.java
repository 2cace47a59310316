// Stand-in for Minecraft 1.20.1's BlockHitResult (class_3965): the block that was hit.
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2338 blockPos;

    public class_3965(class_2338 blockPos) {
        super(new class_243(blockPos.method_10263() + 0.5, blockPos.method_10264() + 1.0, blockPos.method_10260() + 0.5));
        this.blockPos = blockPos;
    }

    public class_2338 method_17777() {
        return blockPos;
    }
}
