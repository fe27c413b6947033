/*
 * MyBatis type handler for enums implementing EnumConvertForDb. It matches EnumElseTypeHandler,
 * except that it uses EnumConverterForDb and inherits BaseTypeHandler's getResult methods. A write
 * encodes getDbValue, with null replaced by "", using the charset from EucJpExtensionSingleton. A
 * read decodes the fetched bytes with that charset, maps null or empty to "", and converts the
 * text with the stored enum class.
 */
package jp.co.calmebex.lib.publication.typehandler;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import jp.co.calmebex.lib.danger.charset.EucJpExtensionSingleton;
import jp.co.calmebex.lib.danger.db.EnumConverterForDb;
import jp.co.calmebex.lib.publication.enumeration.convert.EnumConvertForDb;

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
@MappedTypes({EnumConvertForDb.class})
public final class EnumTypeHandler<E extends Enum<E> & EnumConvertForDb> extends BaseTypeHandler<E> {

	private Class<E> type;

	/**
	 * コンストラクタ.
	 *
	 * @param type Enum type
	 */
	public EnumTypeHandler(Class<E> type) {
		this.type = type;
	}

	@Override
	public void setNonNullParameter(PreparedStatement ps, int i, E e, JdbcType jdbcType) throws SQLException {

		String utf8String = e.getDbValue();

		if (utf8String == null) {
			utf8String = "";
		}

		// The encoding must use the same charset as eucToUtf8, or round-tripped values would not
		// match their enum.
		byte[] b = utf8String.getBytes(EucJpExtensionSingleton.INSTANCE.getInstance());

		ps.setBytes(i, b);
	}

	@Override
	public E getNullableResult(ResultSet rs, String columnName) throws SQLException {
		byte[] b = rs.getBytes(columnName);
		return EnumConverterForDb.convert(type, eucToUtf8(b));
	}

	@Override
	public E getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
		byte[] b = rs.getBytes(columnIndex);
		return EnumConverterForDb.convert(type, eucToUtf8(b));
	}

	@Override
	public E getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
		byte[] b = cs.getBytes(columnIndex);
		return EnumConverterForDb.convert(type, eucToUtf8(b));
	}

	/**
	 * DBからeucで取得したものを、Javaの中で持つUTF-8のStringオブジェクトに変換します.<br>
	 * DB [euc] -> Java [utf8]
	 *
	 * @param b 変換したいbyte[]
	 * @return 変換後のString
	 */
	private String eucToUtf8(byte[] b) {

		// For example, a NULL column gives b == null, so "" rather than null reaches
		// EnumConverterForDb.convert.
		if ((b == null) || (b.length == 0)) {
			return "";
		} else {
			return new String(b, EucJpExtensionSingleton.INSTANCE.getInstance());
		}
	}
}
