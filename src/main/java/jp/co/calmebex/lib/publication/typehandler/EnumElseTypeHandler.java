/*
 * MyBatis type handler for enums implementing EnumElseConvertForDb. A write takes getDbValue,
 * encodes it with the charset from EucJpExtensionSingleton and binds the bytes. A read fetches raw
 * bytes, decodes them with that same charset and passes the text to EnumElseConverterForDb.convert
 * together with the stored enum class. Unlike EnumTypeHandler, it also overrides the three
 * getResult methods, which call getNullableResult directly.
 */
package jp.co.calmebex.lib.publication.typehandler;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import jp.co.calmebex.lib.danger.charset.EucJpExtensionSingleton;
import jp.co.calmebex.lib.danger.db.EnumElseConverterForDb;
import jp.co.calmebex.lib.publication.enumeration.convert.EnumElseConvertForDb;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.MappedTypes;

/**
 * Enum型TypeHandler.
 * Enum型でDBと相互に変換する場合に使用します。
 * EUCの文字列として登録・取得します。
 *
 * @param <E> Enum
 */
@MappedTypes({EnumElseConvertForDb.class})
public final class EnumElseTypeHandler<E extends Enum<E> & EnumElseConvertForDb> extends BaseTypeHandler<E> {

	// This is the enum class handed to the converter on every read, set once by the constructor.
	private Class<E> type;

	/**
	 * コンストラクタ.
	 *
	 * @param type Enum type
	 */
	public EnumElseTypeHandler(Class<E> type) {
		this.type = type;
	}

	@Override
	public E getResult(ResultSet rs, String columnName) throws SQLException {
		E result = this.getNullableResult(rs, columnName);
		if (result != null) {
			return result;
		} else {
			// A null from the converter is returned on both branches. wasNull only separates an
			// SQL NULL column from text the converter mapped to null, and each case yields null.
			if (rs.wasNull()) {
				return null;
			} else {
				return result;
			}
		}
	}

	@Override
	public E getResult(ResultSet rs, int columnIndex) throws SQLException {
		E result = this.getNullableResult(rs, columnIndex);
		if (result != null) {
			return result;
		} else {
			if (rs.wasNull()) {
				return null;
			} else {
				return result;
			}
		}
	}

	@Override
	public E getResult(CallableStatement cs, int columnIndex) throws SQLException {
		E result = this.getNullableResult(cs, columnIndex);
		if (result != null) {
			return result;
		} else {
			if (cs.wasNull()) {
				return null;
			} else {
				return result;
			}
		}
	}

	@Override
	public void setNonNullParameter(PreparedStatement ps, int i, E e, JdbcType jdbcType) throws SQLException {

		// A null db value becomes "", so an empty byte array is stored rather than failing in
		// getBytes.
		String utf8String = e.getDbValue();

		if (utf8String == null) {
			utf8String = "";
		}

		// Reads must decode with this same charset, or a stored value would not map back to its
		// enum.
		byte[] b = utf8String.getBytes(EucJpExtensionSingleton.INSTANCE.getInstance());

		ps.setBytes(i, b);
	}

	@Override
	public E getNullableResult(ResultSet rs, String columnName) throws SQLException {
		byte[] b = rs.getBytes(columnName);
		return EnumElseConverterForDb.convert(type, eucToUtf8(b));
	}

	@Override
	public E getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
		byte[] b = rs.getBytes(columnIndex);
		return EnumElseConverterForDb.convert(type, eucToUtf8(b));
	}

	@Override
	public E getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
		byte[] b = cs.getBytes(columnIndex);
		return EnumElseConverterForDb.convert(type, eucToUtf8(b));
	}

	/**
	 * DBからeucで取得したものを、Javaの中で持つUTF-8のStringオブジェクトに変換します.<br>
	 * DB [euc] -> Java [utf8]
	 *
	 * @param b 変換したいbyte[]
	 * @return 変換後のString
	 */
	private String eucToUtf8(byte[] b) {

		// SQL NULL and zero-length bytes both decode to "", so the converter never receives null
		// from these read paths.
		if ((b == null) || (b.length == 0)) {
			return "";
		} else {
			return new String(b, EucJpExtensionSingleton.INSTANCE.getInstance());
		}
	}
}
