package velranor.mc4.api.client.renderer.hud.functions;

import velranor.api.data.AbstractElement;
import velranor.mc4.api.client.renderer.hud.HUDParsingException;
import velranor.mc4.api.client.renderer.hud.function.IHudBooleanSupplier;
import velranor.mc4.api.client.renderer.hud.function.IHudFunctionFactory;
import velranor.mc4.api.client.renderer.hud.function.IHudTriFunction;

import java.util.List;

public class TriArgumentFunctionSuppliers {
    /**
     * Factory for boolean functions that take three arguments, parsing and checking each argument.
     */
    public static IHudFunctionFactory getBoolean(String name, IHudTriFunction<IHudBooleanSupplier, IHudBooleanSupplier, IHudBooleanSupplier, TypedSupplier> function) {
        return el -> {
            List<? extends AbstractElement> children = el.getChildren();
            if (children.size() != 3) throw new HUDParsingException("error parsing " + name + " function: must have 3 compatible arguments");
            TypedSupplier supplier1 = HUDSuppliers.getFunction(children.get(0));
            if (!supplier1.isBoolean()) throw new HUDParsingException("error parsing " + name + " function: " + supplier1 + " is not a boolean");
            IHudBooleanSupplier sup1 = supplier1.asBooleanSupplier();
            if (sup1 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier1 + " to a BooleanSupplier");
            TypedSupplier supplier2 = HUDSuppliers.getFunction(children.get(1));
            if (!supplier2.isBoolean()) throw new HUDParsingException("error parsing " + name + " function: " + supplier2 + " is not a boolean");
            IHudBooleanSupplier sup2 = supplier2.asBooleanSupplier();
            if (sup2 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier2 + " to a BooleanSupplier");
            TypedSupplier supplier3 = HUDSuppliers.getFunction(children.get(2));
            if (!supplier3.isBoolean()) throw new HUDParsingException("error parsing " + name + " function: " + supplier3 + " is not a boolean");
            IHudBooleanSupplier sup3 = supplier3.asBooleanSupplier();
            if (sup3 == null) throw new HUDParsingException("error parsing " + name + " function: cannot convert " + supplier3 + " to a BooleanSupplier");
            return function.apply(sup1, sup2, sup3);
        };
    }
}
