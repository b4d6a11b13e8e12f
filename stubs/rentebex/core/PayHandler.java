// Stand-in for the billing pay core, not rebuilt here: init() sets nothing up.
package rentebex.core;

public class PayHandler {
    public void init() {
    }
}
