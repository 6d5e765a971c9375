package net.minecraft;

/** Stand-in for the game's elytra model. */
public class class_563<T extends class_1309> extends class_4592<T> {
    public float wingPitch, wingSpread;

    /**
     * Fixed angles here; the game's follow flight state.
     */
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        float wingPitch = 0.2617994F;
        float wingSpread = -0.2617994F;
        this.wingPitch = wingPitch;
        this.wingSpread = wingSpread;
    }
}
