/*
 * Runs an external command as a child process and returns its standard output parsed into OUT.
 * execute starts the process, reads its pid and, while holding the shared thread pool's monitor,
 * submits a stdout reader, a stderr reader and finally the task that feeds stdin and awaits exit.
 * It then waits for the exit, then stderr, then stdout, each bounded by the ThreadTimeout seconds,
 * and rejects any non-blank stderr. Once tasks have been submitted, every path passes the process
 * and futures to ResourceCleaner, and the request id and stored pid prefix each log line.
 */
package jp.co.calmebex.lib.danger.scenario.command.executor;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import jp.co.calmebex.lib.danger.scenario.command.CommandExecutor;
import jp.co.calmebex.lib.danger.scenario.command.CommandLine;
import jp.co.calmebex.lib.danger.scenario.command.InputConverter;
import jp.co.calmebex.lib.danger.scenario.command.OutputConverter;
import jp.co.calmebex.lib.danger.scenario.command.ThreadTimeout;
import jp.co.calmebex.lib.danger.scenario.command.task.ProcessTask;
import jp.co.calmebex.lib.danger.scenario.command.task.StderrReaderTask;
import jp.co.calmebex.lib.danger.scenario.command.task.StdoutReaderTask;
import jp.co.calmebex.lib.danger.scenario.command.threadpool.ThreadPoolSingleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * コマンドの実行を行うクラスです。<br>
 */
public class DefaultCommandExecutor<OUT> implements CommandExecutor<OUT> {

    private final CommandLine commandLine;
    private final InputConverter inputConverter;
    private final OutputConverter<OUT> outputConverter;
    private final ThreadTimeout threadTimeout;
    /**
     * Set during each execute once the pid is read. While it is null, log prefixes leave out the
     * process id part.
     */
    private Integer processId = null;

    /**
     * コンストラクタ
     *
     * @param commandLine コマンドライン
     * @param inputConverter 標準入力に渡すJSON文字列の構築を行うクラス
     * @param outputConverter 戻り値の型と一致させる標準出力のParserオブジェクト
     * @param threadTimeout リーダータスクでのスレッドタイムアウト値
     */
    public DefaultCommandExecutor(final CommandLine commandLine, final InputConverter inputConverter, final OutputConverter<OUT> outputConverter,
            final ThreadTimeout threadTimeout) {
        this.commandLine = commandLine;
        this.inputConverter = inputConverter;
        this.outputConverter = outputConverter;
        this.threadTimeout = threadTimeout;
    }

    /**
     * コマンドの実行を行います
     */
    @Override
    public OUT execute() {

        logInfo("CommandExecutor start");

        Future<Integer> processTaskFuture = null;
        Future<OUT> stdoutReaderTaskFuture = null;
        Future<String> stderrReaderTaskFuture = null;
        Process process = null;
        // Locking the pool instance makes process start-up and the three submissions one step
        // relative to other code that synchronizes on the same object. Waiting on results happens
        // after the lock is released.
        synchronized (ThreadPoolSingleton.INSTANCE) {
            // If start or pid lookup throws here, no task has been submitted yet; a process that
            // started is destroyed before the pid lookup's exception leaves.
            process = createProcess(commandLine.getCommandList());
            try {
                processId = getProcessId(process);
            } catch (CommandException e) {
                ResourceCleaner.clean(process);
                throw e;
            }
            logInfo("Command Process normal start-up " + createLogCommandList(commandLine.getCommandList()));

            final ProcessTask processTask = new ProcessTask(process, inputConverter);
            final StdoutReaderTask<OUT> stdoutReaderTask = new StdoutReaderTask<>(process.getInputStream(), outputConverter);
            final StderrReaderTask stderrReaderTask = new StderrReaderTask(process.getErrorStream());
            try {
                // Readers are submitted before the process task, so stdout and stderr are already
                // being drained while stdin is written. This keeps the child from stalling on a
                // full output pipe.
                stdoutReaderTaskFuture = ThreadPoolSingleton.INSTANCE.submit(stdoutReaderTask);
                logInfo("StdoutReaderTask thread normal start-up.");

                stderrReaderTaskFuture = ThreadPoolSingleton.INSTANCE.submit(stderrReaderTask);
                logInfo("StderrReaderTask thread normal start-up.");

                // プロセスにstdin渡し、プロセス終了を待機するタスクを最後に起動する
                processTaskFuture = ThreadPoolSingleton.INSTANCE.submit(processTask);
                logInfo("ProcessTask thread normal start-up.");

            } catch (Throwable t) {
                // 全タスクとプロセスのリソースを解放する。
                ResourceCleaner.clean(process, processTaskFuture, //
                        stdoutReaderTaskFuture, stderrReaderTaskFuture);

                // Futures not yet submitted are still null when passed to cleanup. Any Throwable
                // from submit, not only a rejection, is reported with the pool-exhaustion message.
                throw new CommandException("スレッドプールが枯渇したため、スレッドの取得に失敗しました" + createLogPrefix(), t);
            }
        }
        try {
            // Each get waits its own full timeout, so the total wait can reach three times
            // getSeconds; with 30 seconds, that is up to 90.
            final int exitCode = processTaskFuture.get(threadTimeout.getSeconds(), TimeUnit.SECONDS);
            final String stderr = stderrReaderTaskFuture.get(threadTimeout.getSeconds(), TimeUnit.SECONDS);
            // Stderr is judged before stdout is taken, so any stderr text fails the run even when
            // the output is good. The exit code is only logged, never checked.
            StderrVerifier.verify(stderr, createLogPrefix());
            final OUT result = stdoutReaderTaskFuture.get(threadTimeout.getSeconds(), TimeUnit.SECONDS);
            logSuccess(exitCode);
            logInfo("CommandExecutor normal end.");
            return result;
        } catch (ExecutionException e) {
            logFailure();
            // Unwraps the task's failure so the message names its type and text, e.g. "Caused by:
            // IOException(Stream closed)", and keeps it as the new cause.
            String message = "Caused by: " + e.getCause().getClass().getSimpleName() + "(" + e.getCause().getMessage() + ")";
            throw new CommandException(message + createLogPrefix(), e.getCause());
        } catch (InterruptedException e) {
            logFailure();
            throw new CommandException("コマンドの実行中にスレッド割り込みエラーが発生しました" + createLogPrefix(), e);
        } catch (TimeoutException e) {
            logFailure();
            throw new CommandException("コマンドの実行中にタイムアウトエラーが発生しました" + createLogPrefix(), e);
        } finally {
            // Runs on success and on every failure, so the process and all three futures are
            // released whichever get returned or threw.
            ResourceCleaner.clean(process, processTaskFuture, //
                    stdoutReaderTaskFuture, stderrReaderTaskFuture);
        }
    }

    /**
     * Starts the command list as given, without a shell. An IOException, such as a missing program
     * or denied access, becomes a CommandException naming the command line.
     */
    private Process createProcess(final List<String> commandList) {
        final ProcessBuilder processBuilder = new ProcessBuilder(commandList);
        try {
            return processBuilder.start();
        } catch (IOException e) {
            String message =
                    "外部プロセスの生成に失敗しました。パスが間違っていて、プログラムファイルが見つからない／アクセス権が拒否されている等の可能性があります。";
            throw new CommandException(message + createLogCommandList(commandList) + createLogPrefix(), e);
        }
    }

    // -----------------------------------------------------------
    // pid取得(UNIX系OS用のJavaの独自実装を利用)
    // -----------------------------------------------------------

    private int getProcessId(final Process process) {
        try {
            // Reads the private field named pid of the runtime's Process class. A missing field,
            // an access failure or a non-Integer value is rethrown as CommandException.
            Field field = process.getClass().getDeclaredField("pid");
            field.setAccessible(true);
            return (Integer) field.get(process);
        } catch (Exception e) {
            throw new CommandException("pidの取得に失敗しました" + createLogPrefix(), e);
        }
    }

    // -----------------------------------------------------------
    // LOG
    // -----------------------------------------------------------

    private void logSuccess(final int exitCode) {
        // Log order is stdin, then exit code, then stdout.
        try {
            logStdin();
            logExitCode(exitCode);
            logStdout();
        } catch (Throwable ignore) {
            // ロガー周りのエラーで処理が止まらないようにignore
        }
    }

    private void logFailure() {
        // Failure paths have no exit code in scope, so only stdin and stdout follow the end
        // marker.
        try {
            logInfo("CommandExecutor error end.");
            logStdin();
            logStdout();
        } catch (Throwable ignore) {
            // ロガー周りのエラーで処理が止まらないようにignore
        }
    }

    private void logStdin() {
        final String logStdin = "stdin >>>>>>>>>" + System.lineSeparator() + inputConverter.getRawStdin();
        logInfo(logStdin);
    }

    private void logStdout() {
        final String logStdout = "stdout >>>>>>>>>" + System.lineSeparator() + outputConverter.getRawStdout();
        logInfo(logStdout);
    }

    private void logExitCode(final int exitCode) {
        final String logExitCode = "exitCode=" + String.valueOf(exitCode);
        logInfo(logExitCode);
    }

    private void logInfo(final String message) {
        // Logger name is the class's toString plus "#execute()", e.g. "class
        // jp.co.calmebex...DefaultCommandExecutor#execute()".
        final String methodPath = DefaultCommandExecutor.class + "#execute()";
        // The logger is looked up on each call by that derived name, so all messages from this
        // class share one logger.
        final Logger logger = LoggerFactory.getLogger(methodPath);
        logger.info(createLogPrefix() + message);
    }

    private String createLogPrefix() {
        // The request id always comes first and the pid part appears only once set, e.g.
        // "[RequestId:R1] [ProcessId:123] ". The trailing space separates the prefix from the
        // message.
        return createLogRequestId() + createLogProcessId();
    }

    private String createLogProcessId() {
        if (processId == null) {
            return "";
        }
        return "[ProcessId:" + processId + "] ";
    }

    /**
     * ログ用にリクエストIDを埋め込むプレフィックスを作成します。<br>
     *
     * @return []で囲ったリクエストIDプレフィックス
     */
    private String createLogRequestId() {
        return "[RequestId:" + commandLine.getRequestId() + "] ";
    }

    /**
     * ログ用にコマンドリストを埋め込む接尾辞を作成します。<br>
     *
     * @param commandList
     * @return []で囲ったコマンドリスト接尾辞
     */
    private String createLogCommandList(final List<String> commandList) {

        // A null or empty list gives an empty suffix. Otherwise each element is preceded by a
        // space, so [ls, -l] becomes "[CommandLine： ls -l]".
        if (commandList == null || commandList.size() == 0) {
            return "";

        } else {
            final StringBuilder stringBuilder = new StringBuilder(256);
            for (String str : commandList) {
                stringBuilder.append(" ").append(str);
            }
            return "[CommandLine：" + stringBuilder.toString() + "]";
        }
    }
}
