/*
 * Holds one history row: an id, the turn number, the guessed digits and their result string in
 * nHnB form. Each field has a setter, and each field except id also has a getter.
 */
package jp.evteren.hitandblow.adapter.data;

/**
 * 実行履歴の1行分のデータ
 *
 */
public class ExecHistoryData implements BaseAdapterData {

	private static final long serialVersionUID = 1L;

	/** ID */
	private long id;
	/** ターン */
	private int turn;
	/** 挑戦した値 */
	private String execNumber;
	/** 結果(nHnB) */
	private String execResult;

	public void setId(long id) {
		this.id = id;
	}

	public int getTurn() {
		return turn;
	}

	public void setTurn(int turn) {
		this.turn = turn;
	}

	public String getExecNumber() {
		return execNumber;
	}

	public void setExecNumber(String execNumber) {
		this.execNumber = execNumber;
	}

	public String getExecResult() {
		return execResult;
	}

	public void setExecResult(String execResult) {
		this.execResult = execResult;
	}
}
