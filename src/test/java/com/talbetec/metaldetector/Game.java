package com.talbetec.metaldetector;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import standin.Launcher;
import standin.Out;

/** Test helper: the mod started once, as the game starts it, on a fresh server for each start. */
final class Game {
    private Game() {
    }

    /** Starts a new server, in a new game directory with the default config, with the mod started as the game does. */
    static void start(long seed) {
        try {
            Launcher.start(Files.createTempDirectory("metaldetector"), seed);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Config.load();
    }

    /** Writes the config file of the game directory and loads it, as a start would. */
    static void config(String json) {
        try {
            Files.createDirectories(gameDir().resolve("config"));
            Files.writeString(gameDir().resolve("config/metaldetector.json"), json);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        Config.load();
    }

    /** The first treasure spot the seed picks in an area, as x y z and category. */
    static String[] spot(String dimension, String area) {
        List<String> spots = matching(run("spots " + dimension + " " + area), "[spot]");
        return spots.get(0).split(": ")[1].split(" ");
    }

    /** Runs launcher commands and returns what they printed. */
    static List<String> run(String... commands) {
        int from = Out.LINES.size();
        for (String command : commands) {
            Launcher.run(command);
        }
        List<String> printed = new ArrayList<>(Out.LINES.subList(from, Out.LINES.size()));
        printed.removeIf(line -> line.startsWith("> "));
        return printed;
    }

    /** The player, holding a detector, stands 1.5 blocks from the spot for 20 ticks. */
    static List<String> approach(String player, String[] spot) {
        return run("player " + player + " overworld " + spot[0] + " 65 " + (Integer.parseInt(spot[2]) + 2), "tick 20");
    }

    /** The player digs the spot with a shovel. */
    static List<String> dig(String player, String[] spot) {
        return run("hand " + player + " minecraft:iron_shovel", "useon " + player + " " + spot[0] + " " + spot[1] + " " + spot[2]);
    }

    static List<String> matching(List<String> lines, String prefix) {
        return lines.stream().filter(line -> line.startsWith(prefix)).toList();
    }

    static Path gameDir() {
        return Path.of(System.getProperty("standin.gameDir"));
    }
}
