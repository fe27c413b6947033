/*
 * Checks the host's MyBatis wiring against the database. Strings in binary columns must round-trip
 * as extended EUC-JP, persistence failures must be translated into Spring exceptions, and enums
 * must be written as their db values and read back. TestMapper is an annotation mapper added to
 * the shared configuration on first use; when a stored value is unknown, Color reads fall back to
 * a default while EventType reads give null.
 */
package jp.co.calmebex.example;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.SQLException;

import javax.sql.DataSource;

import jp.co.calmebex.lib.component.charactercode.datasource.CharacterCodeTestQueryMapper;
import jp.co.calmebex.lib.danger.charset.EucJpExtensionSingleton;
import jp.co.calmebex.lib.danger.db.EnumConverterForDb;
import jp.co.calmebex.lib.essential.mybatis.BOMyBatisExceptionTranslator;
import jp.co.calmebex.lib.publication.datasource.EventType;
import jp.co.calmebex.lib.publication.enumeration.convert.EnumElseConvertForDb;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.exceptions.PersistenceException;
import org.junit.jupiter.api.Test;
import org.mybatis.spring.MyBatisSystemException;
import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.dao.DuplicateKeyException;

class DatabaseTest extends ExampleHostSupport {

    /**
     * Enum with one db value per constant, and OTHER as the fallback for stored values that match
     * no constant.
     */
    enum Color implements EnumElseConvertForDb<Color> {
        RED("red"), OTHER("other");

        private final String dbValue;

        Color(String dbValue) {
            this.dbValue = dbValue;
        }

        @Override
        public String getDbValue() {
            return dbValue;
        }

        @Override
        public Color getDbElseValue() {
            return OTHER;
        }
    }

    /**
     * Annotation-based statements, including two hex literals the database rejects, which are used
     * to trigger translated failures.
     */
    interface TestMapper {
        @Insert("INSERT INTO ENUM_TEST VALUES (#{id}, #{eventType}, #{color})")
        void insert(@Param("id") int id, @Param("eventType") EventType eventType, @Param("color") Color color);

        @Select("SELECT EVENT_TYPE FROM ENUM_TEST WHERE ID = #{id}")
        EventType findEventType(int id);

        @Select("SELECT COLOR FROM ENUM_TEST WHERE ID = #{id}")
        Color findColor(int id);

        @Select("SELECT X'ABC'")
        byte[] oddHex();

        @Select("SELECT X'XY'")
        byte[] wrongHex();
    }

    private TestMapper testMapper() {
        // addMapper throws if the type is already registered, so this check lets several tests
        // share one configuration.
        if (!sqlSessionTemplate.getConfiguration().hasMapper(TestMapper.class)) {
            sqlSessionTemplate.getConfiguration().addMapper(TestMapper.class);
        }
        return sqlSessionTemplate.getMapper(TestMapper.class);
    }

    @Autowired
    private CharacterCodeTestQueryMapper characterCodeTestQueryMapper;

    @Autowired
    private SqlSessionTemplate sqlSessionTemplate;

    @Autowired
    private DataSource dataSource;

    @Test
    void japaneseStringIsStoredAsExtendedEucJp() {
        characterCodeTestQueryMapper.insertCharacterCodeTest(1, "髙①テスト");
        assertEquals("髙①テスト", characterCodeTestQueryMapper.findCharacterCodeTest(1));
        // The raw column bytes must equal the string encoded with the extended EUC-JP charset,
        // which is more than a round trip through MyBatis proves.
        assertArrayEquals("髙①テスト".getBytes(EucJpExtensionSingleton.INSTANCE.getInstance()),
                jdbcTemplate.queryForObject("SELECT TEST_CHAR FROM CHARACTER_CODE_TEST WHERE ID = 1", byte[].class));
    }

    @Test
    void mybatisFailuresAreTranslated() {
        characterCodeTestQueryMapper.insertCharacterCodeTest(2, "a");
        // Reusing ID 2 violates the primary key, and the database's message text survives
        // translation.
        DuplicateKeyException duplicate = assertThrows(DuplicateKeyException.class,
                () -> characterCodeTestQueryMapper.insertCharacterCodeTest(2, "b"));
        assertTrue(duplicate.getMessage().contains("Unique index or primary key violation"), duplicate.getMessage());
        // An unknown statement ID surfaces as MyBatisSystemException.
        assertThrows(MyBatisSystemException.class, () -> sqlSessionTemplate.selectOne("no.such.statement"));

        DataAccessException hinted = assertThrows(DataAccessException.class, () -> testMapper().oddHex());
        // The odd-length hex literal gives a message that starts with a line separator and a
        // banner, names EUC_TO_BINARY, and keeps the database error code text.
        assertTrue(hinted.getMessage().startsWith(System.lineSeparator() + "----------------【注目！】"), hinted.getMessage());
        assertTrue(hinted.getMessage().contains("EUC_TO_BINARY関数") && hinted.getMessage().contains("[90003-214]"), hinted.getMessage());

        // A literal containing non-hex characters gets the same hint.
        assertTrue(assertThrows(DataAccessException.class, () -> testMapper().wrongHex()).getMessage().contains("EUC_TO_BINARY関数"));

        BOMyBatisExceptionTranslator translator = new BOMyBatisExceptionTranslator(dataSource, false);
        SQLException sqlException = new SQLException("Unique index or primary key violation", "23505", 23505);
        // The SQLException is reached through two nested PersistenceException layers and, with SQL
        // state 23505, still becomes DuplicateKeyException.
        assertTrue(translator.translateExceptionIfPossible(new PersistenceException(new PersistenceException(sqlException)))
                instanceof DuplicateKeyException);
        // Returning null is the translator's way of declining an exception that does not come from
        // MyBatis.
        assertNull(translator.translateExceptionIfPossible(new IllegalStateException("not MyBatis")));
    }

    @Test
    void enumsAreWrittenAsDbValuesAndReadBack() {
        // The columns are binary, so the stored db values can be compared as raw bytes below.
        jdbcTemplate.execute("CREATE TABLE IF NOT EXISTS ENUM_TEST (ID INT PRIMARY KEY, EVENT_TYPE VARBINARY(20), COLOR VARBINARY(20))");
        TestMapper mapper = testMapper();
        mapper.insert(1, EventType.UPDATE, Color.RED);
        // EventType.UPDATE is stored as the bytes of update.
        assertArrayEquals("update".getBytes(), jdbcTemplate.queryForObject("SELECT EVENT_TYPE FROM ENUM_TEST WHERE ID = 1", byte[].class));
        assertEquals(EventType.UPDATE, mapper.findEventType(1));
        assertEquals(Color.RED, mapper.findColor(1));

        // A one-byte value that matches no db value of either enum.
        jdbcTemplate.update("INSERT INTO ENUM_TEST VALUES (2, X'78', X'78')");
        // An unknown EventType value reads as null, while Color falls back to getDbElseValue and
        // gives OTHER.
        assertNull(mapper.findEventType(2));
        // The converter returns null for a null input.
        assertNull(EnumConverterForDb.convert(EventType.class, null));
        assertEquals(Color.OTHER, mapper.findColor(2));
    }
}
