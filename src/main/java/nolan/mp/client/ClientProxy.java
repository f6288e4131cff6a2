/*
 * Client-side proxy chosen by MinePix, whose registerRenderers override does nothing.
 */
package nolan.mp.client;

import nolan.mp.CommonProxy;

public class ClientProxy extends CommonProxy {

    @Override
    public void registerRenderers() {}
}
