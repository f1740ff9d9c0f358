package biz.c24.io.api.transform.java8;

import biz.c24.io.api.ValidationResultEnum;
import biz.c24.io.api.data.ComplexDataObject;
import biz.c24.io.api.data.DataType;
import biz.c24.io.api.data.Element;
import biz.c24.io.api.data.EventMessage;
import biz.c24.io.api.data.ValidationEvent;
import biz.c24.io.api.data.ValidationException;
import biz.c24.io.api.data.ValidationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the runtime the generated classes import: the base of a generated transform.
 * Inputs and outputs are arrays of slots, one slot a declared type, each slot an array of
 * objects of that type.
 */
public abstract class Transform
{
    /**
     * IFEXISTS.f(test, ifPresent, ifAbsent, type) gives ifPresent when test is not null, else
     * ifAbsent.
     */
    public interface IfExists
    {
        Object f(Object test, Object ifPresent, Object ifAbsent, DataType type);
    }

    public static final IfExists IFEXISTS = (test, ifPresent, ifAbsent, type) -> test != null ? ifPresent : ifAbsent;

    private final DataType[] inputTypes;
    private final DataType[] outputTypes;
    private final Element[] outputElements;

    protected Transform(DataType[] inputTypes, DataType[] outputTypes)
    {
        this(inputTypes, outputTypes, null, null);
    }

    protected Transform(DataType[] inputTypes, DataType[] outputTypes, Element[] inputElements, Element[] outputElements)
    {
        this.inputTypes = inputTypes;
        this.outputTypes = outputTypes;
        this.outputElements = outputElements;
    }

    public abstract Object[][] transform(Object[][] inArr) throws ValidationException;

    /**
     * Nested transforms are called directly by transform(nested, ...), so registering one records
     * nothing here.
     */
    protected void register(Transform nestedTransform)
    {
    }

    /**
     * One new output object in each output slot, built from the given output element or else
     * from the output type.
     */
    protected Object[][] init(Object[][] inArr)
    {
        Object[][] outArr = new Object[outputTypes.length][];
        for (int i = 0; i < outputTypes.length; i++)
        {
            Element element = outputElements != null ? outputElements[i] : outputTypes[i].getNullDefiningElementDecl();
            outArr[i] = new Object[] {element.createObject()};
        }
        return outArr;
    }

    protected void checkRequiredInputs(Object[][] inArr) throws ValidationException
    {
        checkRequired(inArr, inputTypes, "input");
    }

    protected void checkRequiredOutputs(Object[][] outArr) throws ValidationException
    {
        checkRequired(outArr, outputTypes, "output");
    }

    private void checkRequired(Object[][] slots, DataType[] types, String kind) throws ValidationException
    {
        for (int i = 0; i < types.length; i++)
        {
            if (slots == null || slots.length <= i || slots[i] == null || slots[i].length == 0 || Arrays.asList(slots[i]).contains(null))
            {
                new ValidationManager().fireValidationEvent(new ValidationEvent(this, ValidationResultEnum.FAILED_SET_MISSING_MANDATORY_ELEMENTS,
                    new EventMessage(getClass().getSimpleName() + " is missing its required " + kind + " " + types[i].getName())));
            }
        }
    }

    /**
     * The values held under name ("@name" for an attribute) in each of objects, or null when
     * there are none. The generated code passes false as the last argument, which changes nothing
     * here.
     */
    protected Object resolveElement(Object[] objects, String name, boolean unused)
    {
        List<Object> values = new ArrayList<Object>();
        for (Object object : objects)
        {
            ComplexDataObject data = (ComplexDataObject) object;
            if (name.startsWith("@"))
            {
                if (data.isAttrPresent(name.substring(1)))
                {
                    values.add(data.getAttr(name.substring(1)));
                }
            }
            else
            {
                for (int i = 0; i < data.getElementCount(name); i++)
                {
                    values.add(data.getElement(name, i));
                }
            }
        }
        return values.isEmpty() ? null : values;
    }

    /**
     * Runs nestedTransform once for each value of inputs and returns what it put in output slot
     * outputIndex, or null when it put nothing there. The generated code passes null as the last
     * argument, which changes nothing here.
     */
    protected Object transform(Transform nestedTransform, Object[] inputs, int outputIndex, Object unused) throws ValidationException
    {
        List<Object> results = new ArrayList<Object>();
        for (int run = 0; run < valuesOf(inputs[0]).size(); run++)
        {
            Object[][] inArr = new Object[inputs.length][];
            for (int i = 0; i < inputs.length; i++)
            {
                inArr[i] = new Object[] {valuesOf(inputs[i]).get(run)};
            }
            results.addAll(Arrays.asList(nestedTransform.transform(inArr)[outputIndex]));
        }
        return results.isEmpty() ? null : results;
    }

    /**
     * Adds each of values to the element name of each target; null adds nothing.
     */
    protected void initElement(Object[] targets, String name, Object values)
    {
        for (Object target : targets)
        {
            for (Object value : valuesOf(values))
            {
                ((ComplexDataObject) target).addElement(name, value);
            }
        }
    }

    /**
     * Sets the attribute "@name" of each target to values; null sets nothing.
     */
    protected void initAttribute(Object[] targets, String name, Object values)
    {
        for (Object target : targets)
        {
            for (Object value : valuesOf(values))
            {
                ((ComplexDataObject) target).setAttr(name.substring(1), value);
            }
        }
    }

    private static List<?> valuesOf(Object values)
    {
        if (values == null)
        {
            return Collections.emptyList();
        }
        return values instanceof List ? (List<?>) values : Collections.singletonList(values);
    }
}
