/*
 * Mutable, chainable builder for ValidationErrorDetail: each setter stores one field and returns
 * this, and build copies the current fields into a new immutable detail, so one builder can
 * produce several details in a row.
 */
package jp.co.calmebex.lib.danger.validationverifier;

public final class ValidationErrorDetailBuilder {
	
	private String validatedObject;
	
	private String validatedField;
	
	private String rejectedReason;
	
	private String rejectedValue;
	
	private String message;

	ValidationErrorDetailBuilder() {
	}
	
	public ValidationErrorDetailBuilder setValidatedObject(String validatedObject) {
		this.validatedObject = validatedObject;
		return this;
	}
	
	public ValidationErrorDetailBuilder setValidatedField(String validatedField) {
		this.validatedField = validatedField;
		return this;
	}
	
	public ValidationErrorDetailBuilder setRejectedReason(String rejectedReason) {
		this.rejectedReason = rejectedReason;
		return this;
	}
	
	/**
	 * Accepts any object and stores its toString text, keeping null as null, so an Integer 42
	 * becomes "42".
	 */
	public ValidationErrorDetailBuilder setRejectedValue(Object rejectedValue) {
		this.rejectedValue = rejectedValue == null ? null : rejectedValue.toString();
		return this;
	}
	
	public ValidationErrorDetailBuilder setMessage(String message) {
		this.message = message;
		return this;
	}
	
	/**
	 * Does not reset the builder, so values set earlier carry into later builds.
	 */
	public ValidationErrorDetail build() {
		return new ValidationErrorDetail(validatedObject, validatedField, rejectedReason, rejectedValue, message);
	}
	
}
