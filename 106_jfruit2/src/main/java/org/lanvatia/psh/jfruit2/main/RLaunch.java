/*
 * Drives the model from R through rJava: each public entry point takes an R reference, gets the R
 * engine from it through initR, then either loads parameters, loads input lines or runs the
 * simulation. The paramFct, input and result state and the newModel and loop steps come from
 * Launch. Calls must come in order (parameters, then input, then run), because readInput and run
 * refuse to go on until the earlier state reports itself valid. Progress and failure messages go
 * to the R console through one REngineStdOutput created on first use. Only a failure to get the R
 * engine falls back to standard output, and no exception escapes to R.
 */
package org.lanvatia.psh.jfruit2.main;

import java.io.File;

import org.apache.commons.cli.ParseException;
import org.apache.commons.configuration2.ex.ConfigurationException;
import org.lanvatia.psh.jfruit2.data.Input;
import org.lanvatia.psh.jfruit2.data.Result;
import org.rosuda.REngine.REXPReference;
import org.rosuda.REngine.REngine;
import org.rosuda.REngine.REngineStdOutput;

/**
 * Extension of {@link Launch} to be used in an R program through an
 * R package (rJava).
 * <br />
 * Call {@link #paramFromFile(REXPReference)}, then 
 * {@link #inputFromFile(int, int, REXPReference)} as many times as needed
 * (i.e. once for each new input file), and finally
 * {@link #run(REXPReference)} once per input to read, check the data and launch
 * the calculations.
 * 
 * @see Launch
 */
public class RLaunch extends Launch {
    /** generated */
    private static final long serialVersionUID = 7287990053622783563L;
    /**
     * Engine of the R reference passed to the current call; cleared at the start of each public
     * call and reassigned by initR.
     */
    private REngine rEngine;
    /**
     * Console writer shared by all calls; created once by initR and kept afterwards.
     */
    private REngineStdOutput rstdout;
    
    /** types of objects which can be read */
    private enum ReadFrom {
        /**
         * Selects whether the R reference holds a file name string or a data.frame list.
         */
        FILE, DATAFRAME;
    }
    
    /**
     * Gets a full parameter initialization from file.
     * @param rRefFileName R reference to the parameters file name (String format)
     */
    public void paramFromFile(REXPReference rRefFileName) {
        readParameters(ReadFrom.FILE, rRefFileName);
    }
    
    /**
     * Gets a full parameter initialization from an R data.frame (dataframe) 
     * object such as a file read by X <- read.csv.
     * @param rRefDataFrame R reference to the dataframe (List format) 
     */
    public void paramFromDataframe(REXPReference rRefDataFrame) {
        readParameters(ReadFrom.DATAFRAME, rRefDataFrame);
    }
    
    /**
     * Gets a full parameter initialization from a file or from an R data.frame
     * (dataframe) object.
     * Call the correct method depending on {@link ReadFrom} enum value.
     * 
     * @param from either {@link ReadFrom#FILE} or {@link ReadFrom#DATAFRAME}
     * @param rexp a reference to the R object : file name or dataframe raw data
     */
    private void readParameters(ReadFrom from, REXPReference rexp) {
        rEngine = null;
        try { // sequentially initializes
            // Must run before any console write, since both rEngine and rstdout are set here; a
            // null engine raises the UnsupportedOperationException handled below.
            initR(rexp);
            rstdout.RWriteConsole(rEngine, "reading parameters ..." + newline, 0);
            rstdout.RFlushConsole(rEngine);
            // read parameter object depending on input type
            switch(from) {
            case FILE:
                File fParam = new File(rexp.asString());
                if (!fParam.exists()) {
                    // A missing file is reported through the generic catch below as a console
                    // error rather than thrown to R.
                    throw new ParseException("R - File " + fParam.getPath() + " not found");
                }
                paramFct.load(fParam, null);
                // check parameters values and print checked data
                paramFct.writeAndCheck();
                paramFct.print();
                // export recorded parameters valeus to R
                // note that the exported object name will be the same as
                // the parameter file name minus its extension
                // i.e. "<working dir>\myParam.xml" --> myParam <R object>
                String name = fParam.getName();
                int index = name.lastIndexOf('.');
                // For "myParam.xml" lastIndexOf gives 7, so the name becomes "myParam"; a leading
                // dot (index 0) or no dot (index -1) leaves the whole name, so ".xml" stays
                // ".xml".
                if (index > 0 && index < name.length()) { // extension found
                    name = name.substring(0, index);
                }
                // Only the FILE branch publishes the checked parameters back into R; an R object
                // of the same name is overwritten.
                rEngine.assign(name, paramFct.toR());
                break;
                
            case DATAFRAME:
                // The data.frame arrives as an R list and is parsed by paramFct.fromR; nothing is
                // assigned back to R in this branch.
                paramFct.fromR(rexp.asList());
                // check parameters values and print checked data
                paramFct.writeAndCheck();
                paramFct.print();
                break;
            }
            
            rstdout.RWriteConsole(rEngine, "done." + newline, 0);
            rstdout.RFlushConsole(rEngine);
        }
        catch(UnsupportedOperationException exc) { // R initialization
            // Without an engine the R console cannot be reached, so the message goes to Java
            // standard output instead.
            System.out.println("Initialization failed : " + exc.getMessage() + newline);
        }
        catch(Exception exc) {
            // write result message directly in R console
            String message = exc.getMessage() == null ? exc.toString() : exc.getMessage();
            // Level 1 is used for failure text and 0 for the progress lines.
            rstdout.RWriteConsole(rEngine, message + newline, 1);
            rstdout.RFlushConsole(rEngine);
        }
    }
    
    /**
     * Gets a full input initialization from a file.
     * @param firstLine the first age line to read
     * @param lastLine the last age line to read
     * @param rRefFileName R reference to the input file name (String format)
     */
    public void inputFromFile(int firstLine, int lastLine, REXPReference rRefFileName) {
        readInput(ReadFrom.FILE, firstLine, lastLine, rRefFileName);
    }
    
    /**
     * Gets a full input initialization from an R data.frame (dataframe)
     * object such as from a file read by X <- read.csv.
     * @param firstLine the first line, passed on to the input reader
     * @param lastLine the last line, passed on to the input reader
     * @param rRefDataFrame R reference to the dataframe (List format)
     */
    public void inputFromDataframe(int firstLine, int lastLine, REXPReference rRefDataFrame) {
        readInput(ReadFrom.DATAFRAME, firstLine, lastLine, rRefDataFrame);
    }

    /**
     * Gets a full input initialization from a file or from an R data.frame
     * (dataframe) object.
     * Calls the correct method depending on {@link ReadFrom} enum value.
     * 
     * @param from must be either {@link ReadFrom#FILE} or {@link ReadFrom#DATAFRAME}
     * @param firstLine see corresponding parameter in {@link #inputFromFile} or
     * {@link #inputFromDataframe} methods.
     * @param lastLine see corresponding parameter in {@link #inputFromFile} or
     * {@link #inputFromDataframe} methods.
     * @param rexp a reference to the R object : file name or dataframe raw data
     */
    private void readInput(ReadFrom from, int firstLine, int lastLine, REXPReference rexp) {
        rEngine = null;
        try { // sequentially initializes
            initR(rexp);
            // Enforces call order: parameters must already be loaded and valid, because each Input
            // is built from paramFct.
            if(paramFct == null || !paramFct.isValid()) {
                throw new ConfigurationException("Parameters must be read " +
                    "before calling \"inputFrom\" method");
            }
            rstdout.RWriteConsole(rEngine, "reading input ..." + newline, 0);
            rstdout.RFlushConsole(rEngine);
            // read input file or object depending on input type
            switch (from) {
            case FILE:
                // A fresh Input replaces any earlier one, so a later run uses only the most recent
                // input call.
                input = new Input(paramFct);
                File fInput = new File(rexp.asString());
                // begin and end record the line range on the inherited state; for a file, end is
                // whatever fromFile returns, which may differ from lastLine.
                begin = firstLine;
                end = input.fromFile(fInput, firstLine, lastLine);
                break;
                
            case DATAFRAME:
                input = new Input(paramFct);
                begin = firstLine;
                // For a data.frame the requested lastLine is kept unchanged as end and passed to
                // fromR.
                end = lastLine;
                input.fromR(rexp.asList(), firstLine, end);
                break;
            }
            
            rstdout.RWriteConsole(rEngine, "done." + newline, 0);
            rstdout.RFlushConsole(rEngine);
        }
        catch(UnsupportedOperationException exc) { // R initialization
            System.out.println("Initialization failed : " + exc.getMessage() + newline);
        }
        catch(Exception exc) {
            // write result message directly in R console
            String message = exc.getMessage() == null ? exc.toString() : exc.getMessage();
            rstdout.RWriteConsole(rEngine, message + newline, 1);
            rstdout.RFlushConsole(rEngine);
        }
    }
    
    /**
     * Runs one process and calculate all parameters.
     * @param rexp output: a reference to an R String object passed on to
     * {@link Result} for the export, and a valid instance of {@link REngine}
     */
    public void run(REXPReference rexp) {
        rEngine = null;
        try { // sequentially initializes:
            initR(rexp);
            // checks if parameters & input have been initialized
            if(paramFct == null || !paramFct.isValid()) {
                throw new ConfigurationException("Parameters must be read " +
                        "before calling \"run\" method");
            }
            if(input == null || !input.isValid()) {
                throw new ConfigurationException("Input File must be read " +
                        "before calling \"run\" method");
            }
            rstdout.RWriteConsole(rEngine, "running model ..." + newline, 0);
            rstdout.RFlushConsole(rEngine);
            // A new Result on every run, so repeated runs on the same input do not share earlier
            // values.
            result = new Result();
            
            int active = paramFct.getJfruit2Param().getActive();
            
            // run the entire process : calculations
            result.init(input.getLength(), input.getAge2Minute(), active);
            // Reset on every run before newModel and loop, so repeated calls of run on one input
            // each begin from the same input state.
            input.resetLine();
            newModel();
            loop();
            
            // OUTPUT and return result
            result.toR(rexp.asString(), rEngine);
            
            rstdout.RWriteConsole(rEngine, "done." + newline, 0);
            rstdout.RFlushConsole(rEngine);
            
        }
        // R initializations
        catch(UnsupportedOperationException exc) { // initialization
            System.out.println("Initialization failed : " + exc.getMessage() + newline);
        }
        catch(ArithmeticException exc) { // simulation prematurely interrupted
            if (exc.getMessage() != null) {
                rstdout.RWriteConsole(rEngine, exc.getMessage() + newline, 1);
                rstdout.RFlushConsole(rEngine);
            }
        }
        catch(Exception exc) {
            // write result message directly in R console
            rstdout.RWriteConsole(rEngine, exc.getMessage() + newline, 1);
            rstdout.RFlushConsole(rEngine);
        }
    }
    
    /** Gets new R object and initializes REngine and REngineStdOutput. */
    private void initR(REXPReference rexp) throws UnsupportedOperationException {
        // The engine is taken from the R reference itself, so every public method must be handed a
        // reference created by the rJava engine.
        rEngine = rexp.getEngine();
        if(rEngine == null) {
            throw new UnsupportedOperationException("rEngine cannot be initialized");
        }
        if(rstdout == null) {
            rstdout = new REngineStdOutput();
        }
    }
}
