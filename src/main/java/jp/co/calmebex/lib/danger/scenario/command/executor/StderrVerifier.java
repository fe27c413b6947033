/*
 * Fails a command run when its captured standard error holds anything besides whitespace, throwing
 * CommandException with the log prefix and the raw stderr text.
 */
package jp.co.calmebex.lib.danger.scenario.command.executor;

// ほぼ全部privateなのでpublicにしていない
class StderrVerifier {

    private StderrVerifier() {
    }

    public static void verify(final String stderr, final String logSuffix) {
        if (!isEmptyWithTrim(stderr)) {
            throw new CommandException("コマンドの実行時に標準エラー出力に出力がありました。" + logSuffix + "標準エラー出力 ＝ [" + stderr + "]");
        }
    }

    private static boolean isEmptyWithTrim(final String str) {
        // Null and whitespace-only stderr both count as empty, so "  \n" passes.
        return isEmpty(trim(str));
    }

    private static boolean isEmpty(final CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    private static String trim(final String str) {
        return str == null ? null : str.trim();
    }
}
