/*
 * Validation stops at the first failure, since fireValidationEvent throws. validate runs
 * validateMandatory, then checks each element value, then each present attribute. It recurses into
 * nested objects and checks string lengths, where a negative maximum means no limit, and rules.
 */
package biz.c24.io.api.data;

import biz.c24.io.api.ValidationResultEnum;

/**
 * Stand-in for the runtime the generated classes import: reports validation failures by throwing
 * them, and checks a whole object against its types.
 */
public class ValidationManager
{
    public void fireValidationEvent(ValidationEvent event) throws ValidationException
    {
        throw new ValidationException(event);
    }

    /**
     * Runs validateMandatory, then checks every string value against its type's length limits
     * and rules, walking nested objects.
     */
    public void validate(ComplexDataObject object) throws ValidationException
    {
        object.validateMandatory();
        for (Element decl : object.getType().getElementDecls())
        {
            for (int i = 0; i < object.getElementCount(decl.getName()); i++)
            {
                validateValue(object, decl, object.getElement(decl.getName(), i));
            }
        }
        for (Attribute decl : object.getType().getAttrDecls())
        {
            if (object.isAttrPresent(decl.getName()))
            {
                validateValue(object, decl, object.getAttr(decl.getName()));
            }
        }
    }

    private void validateValue(ComplexDataObject owner, Element decl, Object value) throws ValidationException
    {
        if (value instanceof ComplexDataObject)
        {
            validate((ComplexDataObject) value);
            return;
        }
        if (!(decl.getType() instanceof GenericStringDataType))
        {
            return;
        }
        GenericStringDataType type = (GenericStringDataType) decl.getType();
        String text = (String) value;
        if (text.length() < type.getMinLength() || (type.getMaxLength() >= 0 && text.length() > type.getMaxLength()))
        {
            fireValidationEvent(new ValidationEvent(owner, ValidationResultEnum.FAILED_LENGTH, new EventMessage(
                decl.getName() + " '" + text + "' must be " + type.getMinLength() + " to " + type.getMaxLength() + " characters long")));
        }
        for (Validator validator : type.getValidators())
        {
            if (!validator.isValid(text))
            {
                fireValidationEvent(new ValidationEvent(owner, ValidationResultEnum.FAILED_RULE, new EventMessage(
                    decl.getName() + " '" + text + "' fails " + validator.getClass().getSimpleName())));
            }
        }
    }
}
