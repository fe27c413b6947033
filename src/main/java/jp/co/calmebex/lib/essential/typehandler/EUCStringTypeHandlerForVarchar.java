/*
 * Applies the same byte-level charset handling to String parameters and results declared as JDBC
 * VARCHAR.
 */
package jp.co.calmebex.lib.essential.typehandler;

import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.MappedJdbcTypes;
import org.apache.ibatis.type.MappedTypes;

@MappedTypes(String.class)
@MappedJdbcTypes(JdbcType.VARCHAR)
public final class EUCStringTypeHandlerForVarchar extends EUCStringTypeHandler {

}
