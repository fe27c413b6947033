/*
 * Builds the stdin text for a scenario run by turning the authentication object, the input object
 * and the environment object into BOBIO data and serialising the merged result. The text is kept
 * so getRawStdin can return it after convert; before the first convert it is the empty string.
 */
package jp.co.calmebex.lib.danger.scenario.parameter;

import jp.co.calmebex.lib.component.scenario.ScenarioEnvironment;
import jp.co.calmebex.lib.danger.scenario.bobio.BobioOutputData;
import jp.co.calmebex.lib.danger.scenario.command.InputConverter;
import jp.co.calmebex.lib.danger.scenario.converter.Property2BobioConverter;
import jp.co.calmebex.lib.publication.scenario.authentication.AuthenticationScenario;

/**
 * シナリオの入力パラメータを生成する
 *
 * @param <IN> シナリオの入力パラメータライン
 */
public class ScenarioInputParameterConverter<IN> implements InputConverter {
	/** シナリオインプットオブジェクト */
	private final Property2BobioConverter<IN> inputObject;
	/** 認証シナリオオブジェクト */
	private final Property2BobioConverter<AuthenticationScenario> authentication;
	/** シナリオ環境オブジェクト */
	private final Property2BobioConverter<ScenarioEnvironment> scenarioEnvironment;
	/** 生入力パラメータ文字列 */
	private String rawStdin = "";

	/**
	 * コンストラクタ
	 *
	 * @param inputObject シナリオインプットオブジェクト
	 * @param authentication 認証オブジェクト
	 * @param scenarioEnvironment シナリオ環境情報
	 */
	public ScenarioInputParameterConverter(final IN inputObject, final AuthenticationScenario authentication, final ScenarioEnvironment scenarioEnvironment) {
		// Each object is only wrapped here; conversion happens when convert is called.
		this.inputObject = new Property2BobioConverter(inputObject);
		this.authentication = new Property2BobioConverter(authentication);
		this.scenarioEnvironment = new Property2BobioConverter(scenarioEnvironment);
	}

	/**
	 * シナリオバイナリの入力パラメータを組み立てる
	 *
	 * @return シナリオの入力パラメータ文字列
	 */
	@Override
	public String convert() {
		// The authentication data is the base collection. Input entries and then environment
		// entries are added to it in that order before buildBobioData serialises it.
		final BobioOutputData bobioOutputData = this.authentication.convert();
		bobioOutputData.putAll(this.inputObject.convert());
		bobioOutputData.putAll(this.scenarioEnvironment.convert());
		this.rawStdin = bobioOutputData.buildBobioData();
		return this.rawStdin;
	}

	/**
	 * 入力パラメータ文字列を取得する。
	 *
	 * @return 入力パラメータ文字列
	 */
	@Override
	public String getRawStdin() {
		return rawStdin;
	}
}
