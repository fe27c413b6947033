/*
 * Turns a scenario binary's stdout into an OUT object. convert decodes the stream line by line
 * into BobioInputData while recording the raw text. It then verifies the BOBIO header and the
 * optional exception rule, and only after both checks maps the data onto outputFactory with
 * Bobio2PropertyConverter. getRawStdout exposes the recorded text.
 */
package jp.co.calmebex.lib.danger.scenario.parameter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import jp.co.calmebex.lib.danger.charset.EucJpExtensionSingleton;
import jp.co.calmebex.lib.danger.scenario.bobio.BobioInputData;
import jp.co.calmebex.lib.danger.scenario.command.OutputConverter;
import jp.co.calmebex.lib.danger.scenario.converter.Bobio2PropertyConverter;
import jp.co.calmebex.lib.publication.scenario.bobio.BobioHeader;
import jp.co.calmebex.lib.publication.scenario.rule.ExceptionRule;

/**
 * シナリオの出力パラメータを変換するためのクラス
 *
 * @param <OUT> シナリオ出力パラメータシート
 */
public class ScenarioOutputParameterConverter<OUT> implements OutputConverter<OUT> {
	/**
	 * 変換対象のクラス
	 */
	private final Class<OUT> outputFactory;
	/**
	 * BOBIOヘッダを検証する例外ルール（nullの場合は検証しない）
	 */
	private final ExceptionRule exceptionRule;
	/**
	 * 生出力パラメータ文字列
	 */
	private String rawStdout = "";

	/**
	 * コンストラクタ
	 *
	 * @param outputFactory 出力クラス
	 * @param exceptionRule 例外ルール
	 */
	public ScenarioOutputParameterConverter(final Class<OUT> outputFactory, final ExceptionRule exceptionRule) {
		this.outputFactory = outputFactory;
		this.exceptionRule = exceptionRule;
	}

	/**
	 * バイナリを実行して発生した標準出力から、BOBIOフォーマットのデータを取得して出力オブジェクトに変換する
	 *
	 * @param stdout バイナリの標準出力
	 * @return 変換した出力オブジェクト
	 * @throws IOException 標準出力の読み込みに失敗した場合
	 */
	@Override
	public OUT convert(final InputStream stdout) throws IOException {
		// try-with-resources closes the reader, and with it the passed stream, also when
		// verification throws.
		try (final BufferedReader br = new BufferedReader(new InputStreamReader(stdout, EucJpExtensionSingleton.INSTANCE.getInstance()))) {
			final BobioInputData bobioInputData = getBobioData(br);
			verifyResult(bobioInputData);

			final Bobio2PropertyConverter<OUT> bobio2PropertyConverter = new Bobio2PropertyConverter(outputFactory);
			return bobio2PropertyConverter.convert(bobioInputData);
		}
	}

	/**
	 * シナリオ実行後の出力パラメータの内容を検証する。
	 *
	 * @param bobioInputData BOBIOフォーマットのデータ
	 */
	private void verifyResult(final BobioInputData bobioInputData) {
		final BobioHeader bobioHeader = bobioInputData.createBobioHeader();
		bobioHeader.verify();
		// A null rule skips only the rule check; the header's own verify always runs first.
		if (exceptionRule != null) {
			exceptionRule.verify(bobioHeader);
		}
	}

	/**
	 * バイナリを実行して発生した標準出力から、BOBIOフォーマットのデータを取得する
	 *
	 * @param br BufferedReader
	 * @return BOBIOフォーマットのデータ
	 * @throws IOException 読み込みに失敗した場合
	 */
	private BobioInputData getBobioData(final BufferedReader br) throws IOException {
		final BobioInputData bobioInputData = new BobioInputData();
		String line;
		while ((line = br.readLine()) != null) {
			// readLine strips the line terminator, so each line is recorded with the platform
			// separator instead. rawStdout is never cleared, so a second convert on the same
			// instance appends to the earlier text.
			rawStdout += line + System.lineSeparator();
			bobioInputData.put(line);
		}
		return bobioInputData;
	}

	/**
	 * 出力パラメータ文字列を取得する。
	 *
	 * @return 出力パラメータ文字列
	 */
	@Override
	public String getRawStdout() {
		return rawStdout;
	}
}
