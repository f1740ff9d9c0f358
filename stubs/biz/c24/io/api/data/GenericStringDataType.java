package biz.c24.io.api.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the runtime the generated classes import: the string type, and the base of the
 * string types with length limits and rules.
 */
public class GenericStringDataType extends DataType
{
    private static final GenericStringDataType instance = new GenericStringDataType();

    private int minLength = 0;
    // -1 means no upper limit.
    private int maxLength = -1;
    private final List<Validator> validators = new ArrayList<Validator>();

    protected GenericStringDataType()
    {
    }

    public static DataType getInstance()
    {
        return instance;
    }

    protected void setMinLength(int minLength)
    {
        this.minLength = minLength;
    }

    protected void setMaxLength(int maxLength)
    {
        this.maxLength = maxLength;
    }

    protected void addValidator(Validator validator)
    {
        validators.add(validator);
    }

    int getMinLength()
    {
        return minLength;
    }

    int getMaxLength()
    {
        return maxLength;
    }

    List<Validator> getValidators()
    {
        return validators;
    }
}
