/*
 * Stores and reads Strings as raw bytes encoded with the charset supplied by
 * EucJpExtensionSingleton, instead of relying on the driver's own string conversion. Writes encode
 * the Java string to bytes, and every read decodes the column bytes back into a String.
 */
package jp.co.calmebex.lib.essential.typehandler;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import jp.co.calmebex.lib.danger.charset.EucJpExtensionSingleton;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.MappedTypes;

@MappedTypes(String.class)
public class EUCStringTypeHandler extends BaseTypeHandler<String> {

	@Override
	public void setNonNullParameter(PreparedStatement ps, int i, String parameter, JdbcType jdbcType) throws SQLException {
		String utf8String = parameter;
		// Treats a null parameter as an empty string, so zero bytes are written.
		if (utf8String == null) {
			utf8String = "";
		}
		byte[] b = utf8String.getBytes(EucJpExtensionSingleton.INSTANCE.getInstance());
		// Bound as bytes so the database receives exactly the encoded form.
		ps.setBytes(i, b);
	}
	
	@Override
	public String getNullableResult(ResultSet rs, String columnName) throws SQLException {
		byte[] b = rs.getBytes(columnName);
		return eucToUtf8(b);
	}

	@Override
	public String getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
		byte[] b = rs.getBytes(columnIndex);
		return eucToUtf8(b);
	}

	@Override
	public String getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
		byte[] b = cs.getBytes(columnIndex);
		return eucToUtf8(b);
	}
	
	private String eucToUtf8(byte[] b) {
		// Both SQL NULL and a zero-length value read back as "", so callers never receive null
		// from these reads.
		if (b == null || b.length == 0) {
			return "";
		}
		return new String(b, EucJpExtensionSingleton.INSTANCE.getInstance());
	}

}
