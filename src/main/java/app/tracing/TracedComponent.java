package app.tracing;

import android.os.Trace;

import components.ComponentDefinition;
import components.DependencyContainer;
import components.InstanceFactory;

// Wraps a component's factory so that each instantiation runs inside a systrace section
// named after the component.
public final class TracedComponent implements InstanceFactory {

    public final String tag;
    public final ComponentDefinition factory;

    public TracedComponent(String tag, ComponentDefinition factory) {
        this.tag = tag;
        this.factory = factory;
    }

    /**
     * Runs the wrapped definition's own factory inside a trace section. endSection is in finally,
     * so a factory that throws still closes the section.
     */
    @Override
    public Object invoke(DependencyContainer container) {
        try {
            Trace.beginSection(this.tag);
            return factory.factory.invoke(container);
        } finally {
            Trace.endSection();
        }
    }
}
