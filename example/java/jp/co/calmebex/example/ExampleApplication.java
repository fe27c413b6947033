/*
 * Boots a Spring MVC host that scans the whole library package, binds the library's MyBatis
 * mappers to one session template, and supplies the beans the library expects its host to provide.
 * The SqlSessionFactory built here feeds both the template and the cache-clearing bean, so mapper
 * calls and cache clears share one MyBatis configuration. All three error-response beans delegate
 * to response, so every error body starts with statusCode and is followed by one detail key.
 */
package jp.co.calmebex.example;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.sql.DataSource;

import jp.co.calmebex.lib.essential.controller.ApiInterceptor;
import jp.co.calmebex.lib.essential.mybatis.BOMyBatisExceptionTranslator;
import jp.co.calmebex.lib.essential.typehandler.EUCStringTypeHandler;
import jp.co.calmebex.lib.plugin.db.DbGlobalCache;
import jp.co.calmebex.lib.plugin.response.error.ErrorResponse;
import jp.co.calmebex.lib.plugin.response.error.HasErrorListResponse;
import jp.co.calmebex.lib.plugin.response.error.HasErrorStatusResponse;

import org.apache.ibatis.cache.Cache;
import org.apache.ibatis.session.ExecutorType;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.type.JdbcType;
import org.mybatis.spring.SqlSessionFactoryBean;
import org.mybatis.spring.SqlSessionTemplate;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * The example host: a Spring MVC service that loads the library as any service would.
 */
@SpringBootApplication(scanBasePackages = "jp.co.calmebex.lib")
@MapperScan(basePackages = {
        "jp.co.calmebex.lib.component.processevent.datasource.api.db",
        "jp.co.calmebex.lib.component.processevent.datasource.client.db",
        "jp.co.calmebex.lib.component.processevent.datasource.event.db",
        "jp.co.calmebex.lib.component.charactercode.datasource" }, sqlSessionTemplateRef = "sqlSessionTemplate")
@Import(ExampleController.class)
public class ExampleApplication implements WebMvcConfigurer {

    // Library interceptor; addInterceptors registers it with no path patterns, so it applies to
    // every request path.
    @Autowired
    private ApiInterceptor apiInterceptor;

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(apiInterceptor);
    }

    // Static bean methods are called without needing an ExampleApplication instance.
    @Bean
    public static SqlSessionFactory sqlSessionFactory(DataSource dataSource) throws Exception {
        SqlSessionFactoryBean factoryBean = new SqlSessionFactoryBean();
        factoryBean.setDataSource(dataSource);
        // classpath* searches every jar and directory on the classpath, so every file ending in
        // Mapper.xml under the library package is loaded.
        factoryBean.setMapperLocations(new PathMatchingResourcePatternResolver().getResources("classpath*:jp/co/calmebex/lib/**/*Mapper.xml"));
        factoryBean.setTypeHandlersPackage("jp.co.calmebex.lib.publication.typehandler");
        // strings in binary columns are extended EUC-JP bytes; VARCHAR columns keep the default handler
        org.apache.ibatis.session.Configuration configuration = new org.apache.ibatis.session.Configuration();
        configuration.getTypeHandlerRegistry().register(String.class, JdbcType.VARBINARY, EUCStringTypeHandler.class);
        // The configuration must be set before getObject, which builds the factory from whatever
        // has been set at that point.
        factoryBean.setConfiguration(configuration);
        return factoryBean.getObject();
    }

    @Bean
    public static SqlSessionTemplate sqlSessionTemplate(SqlSessionFactory sqlSessionFactory, DataSource dataSource) {
        // The SIMPLE executor runs each statement on its own, with no batching or statement reuse;
        // failures go through the library's translator, which is built on the same data source.
        return new SqlSessionTemplate(sqlSessionFactory, ExecutorType.SIMPLE, new BOMyBatisExceptionTranslator(dataSource, true));
    }

    @Bean
    public static DbGlobalCache dbGlobalCache(SqlSessionFactory sqlSessionFactory) {
        // Walks every cache registered in the configuration, including those from the XML mappers,
        // so one call empties all second-level caches.
        return () -> sqlSessionFactory.getConfiguration().getCaches().forEach(Cache::clear);
    }

    @Bean
    public static ErrorResponse errorResponse() {
        // A null throwable still produces a body, for example {statusCode=system_error, message=no
        // exception}.
        return (t, statusCode) -> response(statusCode, "message", t == null ? "no exception" : t.getMessage());
    }

    @Bean
    public static HasErrorListResponse hasErrorListResponse() {
        return (hasErrorList, statusCode) -> response(statusCode, "errorList", hasErrorList.getErrorList());
    }

    @Bean
    public static HasErrorStatusResponse hasErrorStatusResponse() {
        return (hasErrorStatus, statusCode) -> response(statusCode, "errorStatus", hasErrorStatus.getErrorStatus());
    }

    // LinkedHashMap keeps insertion order, so statusCode is serialized before the detail key; for
    // example, response("E1", "errorList", list) gives {statusCode=E1, errorList=list}.
    private static Map<String, Object> response(String statusCode, String key, Object value) {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("statusCode", statusCode);
        response.put(key, value);
        return response;
    }
}
