/*
 * Widget entry carrying a component type, a widget component and its list of actions, on top of
 * the id held by BaseWidget. Equality and hashing use viewType, component and actions but not id,
 * so two widgets with different ids and the same content compare equal and hash alike.
 */
package ui.state;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.action.BaseAction;
import app.campaign.types.ComponentType;
import uimodel.WidgetComponent;
import widget.BaseWidget;

public final class InAppWidget extends BaseWidget {
    public final List<BaseAction> actions;
    public final ComponentType viewType;
    public final WidgetComponent component;

    public InAppWidget(int id, ComponentType viewType, WidgetComponent component, ArrayList actions) {
        super(id);
        this.viewType = viewType;
        this.component = component;
        // The caller's list is stored as given, so later changes to that list show through
        // actions.
        this.actions = actions;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        InAppWidget that = (InAppWidget) o;
        if (viewType != that.viewType) return false;
        if (!component.equals(that.component)) return false;
        return actions != null ? actions.equals(that.actions) : that.actions == null;
    }

    @Override public int hashCode() {
        return Objects.hash(viewType, component, actions);
    }

    @Override public String toString() {
        return "InAppWidget{" +
                "viewType=" + viewType +
                ", component=" + component +
                ", actions=" + actions +
                ", id=" + id +
                '}';
    }
}
