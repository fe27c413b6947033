/*
 * Checks ThreadPoolSingleton's shutdown hook in a child JVM. main submits a one-second task, adds
 * a hook that tries another submit 200 ms into shutdown, and then exits. The test compares the
 * child's output, minus ERROR lines, with a fixed order: shutdown start, the refused submit, the
 * task finishing, normal termination and shutdown end.
 */
package jp.co.calmebex.lib.danger.scenario.command.threadpool;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.stream.Collectors;

import jp.co.calmebex.lib.danger.scenario.command.executor.CommandException;

import org.junit.jupiter.api.Test;

class ThreadPoolShutdownTest {

    /** Runs in a JVM of its own: a running task, then the JVM exits and its shutdown hook runs. */
    public static void main(String[] args) {
        ThreadPoolSingleton.INSTANCE.submit(() -> {
            // The task outlasts the hook's 200 ms pause, so it is still running when shutdown
            // begins.
            Thread.sleep(1000);
            System.out.println("task finished");
            return null;
        });
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                // Shutdown hooks run concurrently, so this pause gives the pool's own hook time to
                // start shutting down before the submit.
                Thread.sleep(200);
                ThreadPoolSingleton.INSTANCE.submit(() -> null);
            } catch (CommandException e) {
                System.out.println("refused: " + e.getMessage());
            } catch (InterruptedException ignore) {
            }
        }));
        System.exit(0);
    }

    @Test
    void shutdownHookLetsRunningTaskFinishThenRefusesWork() throws Exception {
        Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), ThreadPoolShutdownTest.class.getName())
                .redirectErrorStream(true).start();
        // Lines containing " ERROR " are left out; every other line must match exactly and in
        // order.
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).lines()
                .filter(line -> !line.contains(" ERROR ")).collect(Collectors.joining("\n", "", "\n"));
        // Exit status 0 comes from System.exit(0) once every hook has returned.
        assertEquals(0, process.waitFor());
        assertEquals("ThreadPool shutdown start\nrefused: ThreadPool is already terminated\ntask finished\n"
                + "ThreadPool normal termination\nThreadPool shutdown end\n", out);
    }
}
