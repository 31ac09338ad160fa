/*
 * Rebuilds a registrar's component list in order, replacing each named component with a copy whose
 * factory is a TracedComponent around the original; unnamed components pass through unchanged.
 */
package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import components.ComponentDefinition;
import components.ComponentWrapper;

public final class TracedComponentRegistrar implements ComponentWrapper {

    @Override
    public List<ComponentDefinition<?>> wrapComponents(ComponentRegistrar container) {
        Iterable<ComponentDefinition<?>> components = container.getComponents();
        ArrayList<ComponentDefinition<?>> traced = new ArrayList();
        for (ComponentDefinition<?> next : components) {
            String name = next.name;
            // The name is needed because it becomes the trace section tag.
            if (name != null) {
                TracedComponent wrapped = new TracedComponent(name, next);
                // Only the factory argument differs from the original definition.
                next = new ComponentDefinition<>(name, next.interfaces, next.type,
                        next.instantiation, next.deps, wrapped, next.eager);
            }
            traced.add(next);
        }
        return traced;
    }
}
