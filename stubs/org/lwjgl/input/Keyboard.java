// Stand-in for LWJGL 2's keyboard: the start sets which keys are held.
package org.lwjgl.input;

import java.util.HashSet;
import java.util.Set;

public class Keyboard {

    public static final int KEY_LCONTROL = 29;
    public static final Set<Integer> held = new HashSet<>();

    public static boolean isKeyDown(int key) {
        return held.contains(key);
    }
}
