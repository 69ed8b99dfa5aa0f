// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class EventBus {
    private final List<Consumer<Object>> listeners = new ArrayList<>();

    // Adds the object's @SubscribeEvent methods as listeners.
    public void register(Object target) {
        for (Method m : target.getClass().getMethods()) if (m.isAnnotationPresent(SubscribeEvent.class)) addListener(event -> {
            try {
                m.invoke(target, m.getParameterTypes()[0].cast(event));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    // A listener is only called with events of its type: another type fails its cast.
    @SuppressWarnings("unchecked")
    public <T> void addListener(Consumer<T> listener) {
        listeners.add(event -> {
            try { listener.accept((T) event); } catch (ClassCastException otherType) {}
        });
    }

    public void post(Object event) { for (Consumer<Object> listener : listeners) listener.accept(event); }
}
