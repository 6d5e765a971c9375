package net.minecraft.client.main;

import net.fabricmc.loader.Knot;
import net.minecraft.*;

/** Stand-in for the game: moves the player to each x,y,z given. */
public class Main {
    public static void main(String[] args) throws Exception {
        Knot.initClient();
        class_1657 player = new class_1657(new class_1937());
        class_563<class_1657> elytra = new class_563<>();
        // The game's main parses named options such as --username instead.
        for (String arg : args) {
            String[] xyz = arg.split(",");
            player.method_5814(Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]), Double.parseDouble(xyz[2]));
            player.method_5773();
            elytra.setupAnim(player, 0, 0, 0, 0, 0);
            System.out.printf("player %s cloak %s,%s,%s previous %s,%s,%s wingSpread %s%n", arg, player.field_7500, player.field_7521,
                    player.field_7499, player.field_7524, player.field_7502, player.field_7522, elytra.wingSpread);
        }
    }
}
