/*
 * Button callbacks for Alert; returning true lets the dialog close.
 */
package rentebex.listeners;

import rentebex.dialog.Alert;

public interface AlertCallListener {
    Boolean onOk(Alert alert);

    Boolean onCannel(Alert alert);
}
