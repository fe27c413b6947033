/*
 * Immutable record describing one rejected value, naming the validated object and field, the
 * rejection reason, the rejected value as text, and a message.
 */
package jp.co.calmebex.lib.danger.validationverifier;

public final class ValidationErrorDetail {
	
	public final String validatedObject;
	
	public final String validatedField;
	
	public final String rejectedReason;
	
	public final String rejectedValue;
	
	public final String message;

	/**
	 * Package-private, so outside the package instances come only from the builder, and any field
	 * left unset there stays null.
	 */
	ValidationErrorDetail(String validatedObject, String validatedField, String rejectedReason, String rejectedValue, String message) {
		this.validatedObject = validatedObject;
		this.validatedField = validatedField;
		this.rejectedReason = rejectedReason;
		this.rejectedValue = rejectedValue;
		this.message = message;
	}
	
	public static ValidationErrorDetailBuilder builder() {
		return new ValidationErrorDetailBuilder();
	}
	
}
