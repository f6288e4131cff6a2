// Stand-in for FML's common handler, which is also its event bus.
package cpw.mods.fml.common;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

public class FMLCommonHandler {

    /** Set by each launch of the game. */
    public static FMLCommonHandler current;
    private final List<Object> listeners = new ArrayList<>();

    public static FMLCommonHandler instance() {
        return current;
    }

    public FMLCommonHandler bus() {
        return this;
    }

    public void register(Object listener) {
        listeners.add(listener);
    }

    public void post(Object event) throws ReflectiveOperationException {
        for (Object listener : listeners) {
            call(listener, SubscribeEvent.class, event);
        }
    }

    /** Calls the methods marked with mark that take the events. */
    public static void call(Object target, Class mark, Object... events)
        throws ReflectiveOperationException {
        for (Object event : events) {
            for (Method method : target.getClass()
                .getMethods()) {
                if (method.isAnnotationPresent(mark) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(target, event);
                }
            }
        }
    }
}
