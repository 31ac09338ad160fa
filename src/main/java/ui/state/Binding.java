/*
 * Immutable pairing of a ViewKind with a BaseWidget; equals is not overridden, so two bindings are
 * equal only if they are the same object.
 */
package ui.state;

import app.campaign.types.ViewKind;
import widget.BaseWidget;

/** State/component binding. */
public final class Binding {
    public final ViewKind state;
    public final BaseWidget component;

    public Binding(ViewKind state, BaseWidget component) {
        this.state = state;
        this.component = component;
    }
}
