package jp.co.calmebex.lib.aop.repository;

import jp.co.calmebex.lib.plugin.log.LoggerWrapper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Repositoryのロガークラス。
 * Springを起動して利用する必要あり
 */
@Aspect
@Component
public final class RepositoryLogger {

    /** ロガー */
    @Autowired
    private LoggerWrapper loggerWrapper;

    /**
     * リポジトリのメソッド引数を出力する。
     * @param joinPoint 参照したいメソッドの情報
     */
    @Before("execution(* jp.co.calmebex..datasource..*Repository*.*(..))")
    public void parameter(JoinPoint joinPoint) {
        // Any Throwable while building or writing the log is dropped, so logging never stops the
        // repository method from running.
        try {
            String parameter = "";
            Object[] args = joinPoint.getArgs();

            for (Object arg : args) {
                // Every argument is followed by ", ", so arguments 1 and "a" log as parameter=[1,
                // a, ], a null argument logs as null, and no arguments log as parameter=[].
                parameter += arg + ", ";
            }

            String message = "parameter=[" + parameter + "]";
            loggerWrapper.info(createMethodPath(joinPoint), message);
        } catch (Throwable ignore) {
            //最上位例外ハンドリングのため握りつぶしでOK
        }
    }
    
    /**
     * リポジトリのメソッド戻り値を出力する。
     * @param joinPoint 参照したいメソッドの情報
     * @param result メソッド戻り値
     */
    @AfterReturning(
            pointcut = "execution(* jp.co.calmebex..datasource..*Repository*.*(..))", 
            returning = "result")
    public void result(JoinPoint joinPoint, Object result) {
        try {
            // A null return value writes no log line.
            if (result != null) {
                String message = "result=[" + result.toString() + "]";
                loggerWrapper.info(createMethodPath(joinPoint), message);
            }
        } catch (Throwable ignore) {
            //最上位例外ハンドリングのため握りつぶしでOK
        }
    }

    /**
     * クラス名とメソッド名を１つのメッセージで扱うための、返し口。<br>
     * loggerWrapper.**の第一引数へ使う。
     * @param joinPoint クラス名とメソッド名がはいっている
     * @return 第一引数の返し
     */
    private String createMethodPath(JoinPoint joinPoint) {
        // Gives a string such as "pkg.FooRepository#find()". The parentheses are always empty,
        // whatever the arguments.
        return joinPoint.getSignature().getDeclaringTypeName() + "#" + joinPoint.getSignature().getName() + "()";
    }
}
