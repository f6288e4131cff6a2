package nolan.mp;

/**
 * Server-side proxy. The SidedProxy field in MinePix picks ClientProxy instead on the client.
 */
public class CommonProxy {

    // Client stuff
    public void registerRenderers() {
        // Nothing here as the server doesn't render graphics or entities!
    }
}
