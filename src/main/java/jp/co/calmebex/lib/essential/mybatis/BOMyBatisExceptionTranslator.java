/*
 * Converts MyBatis persistence exceptions into Spring DataAccessExceptions. When a SQLException
 * lies beneath, it builds the message from SQLErrorCode's text followed by the original message,
 * and lets Spring's error-code translator pick the exception type. Otherwise it wraps the
 * exception in a MyBatisSystemException.
 */
package jp.co.calmebex.lib.essential.mybatis;

import java.sql.SQLException;

import javax.sql.DataSource;

import jp.co.calmebex.lib.danger.exception.mybatis.SQLErrorCode;

import org.apache.ibatis.exceptions.PersistenceException;
import org.mybatis.spring.MyBatisSystemException;
import org.springframework.dao.DataAccessException;
import org.springframework.dao.support.PersistenceExceptionTranslator;
import org.springframework.jdbc.support.SQLErrorCodeSQLExceptionTranslator;
import org.springframework.jdbc.support.SQLExceptionTranslator;

public final class BOMyBatisExceptionTranslator implements PersistenceExceptionTranslator {
	
	private final DataSource dataSource;
	
	/**
	 * Created either in the constructor or on the first SQL failure.
	 */
	private SQLExceptionTranslator exceptionTranslator;
	
    public BOMyBatisExceptionTranslator(DataSource dataSource, boolean exceptionTranslatorLazyInit) {
    	this.dataSource = dataSource;
    	// With lazy init, the translator is built only when a SQLException first needs
    	// translating.
    	if (!exceptionTranslatorLazyInit) {
    		initExceptionTranslator();
    	}
    }

	@Override
	public DataAccessException translateExceptionIfPossible(RuntimeException e) {
		RuntimeException ex = e;
		if (ex instanceof PersistenceException) {
			// Unwraps one nested level, so for PersistenceException → PersistenceException →
			// SQLException the inner exception's message and cause are used.
			if (ex.getCause() instanceof PersistenceException) {
				ex = (PersistenceException) ex.getCause();
			}
			
			if (ex.getCause() instanceof SQLException) {
				initExceptionTranslator();
				String boSqlErrorMessage = SQLErrorCode.getSQLErrorMessage(ex.getMessage());
				String message = boSqlErrorMessage + "\n" + ex.getMessage() + "\n";
				// No SQL text is passed, only the combined message and the SQLException.
				return exceptionTranslator.translate(message, null, (SQLException) ex.getCause());
			}
			
			return new MyBatisSystemException(ex);
			
		}
		// Null tells Spring the exception is not one this translator handles.
		return null;
	}

	/**
	 * Synchronized with a null check, so concurrent first calls create only one translator.
	 */
	private synchronized void initExceptionTranslator() {
		if (exceptionTranslator == null) {
			exceptionTranslator = new SQLErrorCodeSQLExceptionTranslator(dataSource);
		}
	}

}
