/*
 * Declares a single check that reports success or failure.
 */
package jp.co.calmebex.lib.danger.validation.string;

public interface Validation {

	public boolean run();

}
