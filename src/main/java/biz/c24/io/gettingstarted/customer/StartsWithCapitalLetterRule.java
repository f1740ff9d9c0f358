package biz.c24.io.gettingstarted.customer;

import biz.c24.io.api.data.Validator;

/**
 * Rule added to PostZipCode, CustomerAcronym and CountryOfResidence: the value must start with a
 * capital letter.
 */
public class StartsWithCapitalLetterRule implements Validator
{
    private static final StartsWithCapitalLetterRule instance = new StartsWithCapitalLetterRule();

    protected StartsWithCapitalLetterRule()
    {
    }

    public static StartsWithCapitalLetterRule getInstance()
    {
        return instance;
    }

    public boolean isValid(Object value)
    {
        String text = (String) value;
        return !text.isEmpty() && Character.isUpperCase(text.charAt(0));
    }

}
