// Stand-in for the pay core, a billing service: init() only records that it ran.
package rentebex.core;

public class PayHandler {
    public boolean inited;

    public void init() {
        inited = true;
    }
}
