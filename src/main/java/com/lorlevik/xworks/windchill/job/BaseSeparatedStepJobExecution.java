/*
 * Extends BaseJobExecution with an insertion-ordered map of step delegates, keyed by step name,
 * and a flag telling whether steps were initialized. The serialized form is the parent's block
 * followed by this class's own version marker, the flag and the map. reset clears the parent's run
 * state and drops every step delegate.
 */
package com.lorlevik.xworks.windchill.job;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.LinkedHashMap;

public class BaseSeparatedStepJobExecution extends BaseJobExecution implements SeparatedStepJobExecution {
    static final long serialVersionUID = 1L;
    private static final long EXTERNALIZATION_VERSION_UID = -1472830183769899380L;
    
    private boolean stepInitialized;
    
    /**
     * LinkedHashMap keeps the order in which steps were added, and that order is carried through
     * serialization.
     */
    protected LinkedHashMap<String, StepExecutionDelegate> stepExecutions 
        = new LinkedHashMap<String, StepExecutionDelegate>();
    
    public BaseSeparatedStepJobExecution(){
        
    }
    
    @Override
    public boolean isStepCompleted(String name){
        // A name with no delegate counts as not completed.
        StepExecutionDelegate stepExecution = stepExecutions.get(name);
        if(stepExecution == null){
            return false;
        }
        return stepExecution.isCompleted();
    }
    
    @Override
    public boolean isStepInitialized(){
        return stepInitialized;
    }
    
    @Override
    public void setStepInitialized(boolean initialized){
        this.stepInitialized = initialized;
    }
    
    public StepExecutionDelegate getStepExecutionDelegate(String name){
        return stepExecutions.get(name);
    }
    
    public void addStep(StepExecutionDelegate stepExecutionDelegate){
        // The first delegate added for a step name wins; later ones with the same name are ignored
        // rather than replacing it.
        if(!stepExecutions.containsKey(stepExecutionDelegate.getStepName())){
            stepExecutions.put(stepExecutionDelegate.getStepName(), stepExecutionDelegate);
        }
    }
    
    public void reset(){
        super.reset();
        // stepInitialized is left as it was; only the delegates are removed.
        stepExecutions.clear();
    }
    
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // The parent's block must come first, and readExternal reads in the same order: parent
        // fields, marker, flag, map.
        super.writeExternal(out);
        out.writeLong(EXTERNALIZATION_VERSION_UID);
        out.writeBoolean(stepInitialized);
        out.writeObject(stepExecutions);
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        super.readExternal(in);
        long versionId = in.readLong();
        if(versionId == EXTERNALIZATION_VERSION_UID) {
            stepInitialized = in.readBoolean();
            stepExecutions = (LinkedHashMap<String, StepExecutionDelegate>) in.readObject();
        }
    }
}
