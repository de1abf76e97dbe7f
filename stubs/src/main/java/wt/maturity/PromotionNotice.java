// Stand-in for Windchill's wt.maturity.PromotionNotice: a request to promote objects to a maturity state; holds a
// baseline (configuration) of its objects, a team, a container and content.
package wt.maturity;

import java.sql.Timestamp;

import wt.access.AdHocControlled;
import wt.access.PolicyAccessControlled;
import wt.content.ContentHolder;
import wt.fc.WTObject;
import wt.folder.Foldered;
import wt.inf.container.WTContained;
import wt.lifecycle.LifeCycleManaged;
import wt.lifecycle.State;
import wt.team.TeamManaged;
import wt.type.Typed;
import wt.util.WTPropertyVetoException;

public class PromotionNotice extends WTObject implements ContentHolder, Typed, WTContained, LifeCycleManaged, TeamManaged,
		Foldered, AdHocControlled, PolicyAccessControlled {

	private static final long serialVersionUID = 1L;

	private String name;
	private String number;
	private String description;
	private State maturityState;
	private Timestamp promotionDate;
	private MaturityBaseline configuration = MaturityBaseline.newMaturityBaseline();

	protected PromotionNotice() {
	}

	public static PromotionNotice newPromotionNotice(String name) {
		PromotionNotice notice = new PromotionNotice();
		notice.name = name;
		return notice;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) throws WTPropertyVetoException {
		this.name = name;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) throws WTPropertyVetoException {
		this.number = number;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) throws WTPropertyVetoException {
		this.description = description;
	}

	/** The state the objects of the notice are to be promoted to. */
	public State getMaturityState() {
		return maturityState;
	}

	public void setMaturityState(State maturityState) throws WTPropertyVetoException {
		this.maturityState = maturityState;
	}

	public Timestamp getPromotionDate() {
		return promotionDate;
	}

	public void setPromotionDate(Timestamp promotionDate) throws WTPropertyVetoException {
		this.promotionDate = promotionDate;
	}

	/** The baseline that holds the objects (promotion targets) of the notice. */
	public MaturityBaseline getConfiguration() {
		return configuration;
	}

	public void setConfiguration(MaturityBaseline configuration) throws WTPropertyVetoException {
		this.configuration = configuration;
	}
}
