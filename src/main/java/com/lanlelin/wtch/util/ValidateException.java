/*
 * Checked exception for form validation failures; one constructor builds its message by filling
 * "{}" placeholders through StrUtils.format.
 */
package com.lanlelin.wtch.util;

/**
 * 表单校验异常类
 */
public class ValidateException extends Exception
{
	private static final long serialVersionUID = 6057602589533840889L;

	public ValidateException()
	{
		super();
	}

	public ValidateException(String message)
	{
		super(message);
	}

	/**
	 * Each unescaped "{}" takes the next object in order, so ("age {} too low", 5) yields "age 5
	 * too low".
	 */
	public ValidateException(String message, Object... objects)
	{
		super(StrUtils.format(message, objects));
	}

	public ValidateException(Throwable throwable)
	{
		super(throwable);
	}

	public ValidateException(String message, Throwable throwable)
	{
		super(message, throwable);
	}
}
