/*
 * Holds one shared instance, reached via getInstance, exposing its PayHandler.
 */
package rentebex.core;

public class KengSDK {
    static final KengSDK instance = new KengSDK();
    public PayHandler payHandler = new PayHandler();

    public static KengSDK getInstance() {
        return instance;
    }
}
