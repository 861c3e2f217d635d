/*
 * Runs a fruit model over an input series. The run state (parameters, input, result and the line
 * range read) is kept here so that RLaunch can fill it step by step from R; the command line
 * fills it from files:
 *   java -cp ... org.lanvatia.psh.jfruit2.main.Launch -p param.xml -i input.csv -o result.csv [-f first] [-l last]
 */
package org.lanvatia.psh.jfruit2.main;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.lanvatia.psh.jfruit2.config.ParametersFactory;
import org.lanvatia.psh.jfruit2.data.Input;
import org.lanvatia.psh.jfruit2.data.Result;
import org.lanvatia.psh.jfruit2.model.Citrate;
import org.lanvatia.psh.jfruit2.model.GrowthOnly;
import org.lanvatia.psh.jfruit2.model.Model;
import org.lanvatia.psh.jfruit2.model.Sugar;
import org.lanvatia.psh.jfruit2.model.Sugar2;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Launch implements Serializable {
    private static final long serialVersionUID = 1L;
    protected static final Logger logger = LoggerFactory.getLogger("org.lanvatia.psh.jfruit2");
    protected static final String newline = System.lineSeparator();

    protected ParametersFactory paramFct = new ParametersFactory();
    protected Input input;
    protected Result result;
    /** First and last input lines read. */
    protected int begin, end;
    /** The models of the run; the first one is the active model. */
    protected ArrayList<Model> fms;

    /** Builds the active model over the current input and links it. */
    protected void newModel() {
        Model model;
        switch (paramFct.getJfruit2Param().getActive()) {
        case ParametersFactory.GROWTH:
            model = new GrowthOnly(input, paramFct);
            break;
        case ParametersFactory.SUGAR:
            model = new Sugar(input, paramFct);
            break;
        case ParametersFactory.SUGAR2:
            model = new Sugar2(input, paramFct);
            break;
        default:
            model = new Citrate(input, paramFct);
        }
        fms = new ArrayList<Model>();
        fms.add(model);
        model.link(fms);
    }

    /** Starts the model on the first input line and advances it line by line, recording each state. */
    protected void loop() {
        Util.setResult(result);
        Util.setExitOnError(paramFct.getJfruit2Param().getExitOnError());
        Model model = fms.get(0);
        model.init();
        result.add(input.getAgeM(), model.getOutput());
        while (input.nextLine()) {
            model.compute();
            result.add(input.getAgeM(), model.getOutput());
        }
        Util.infoAboutResult(result.getNbNotFinite(), result.getNbError());
    }

    public static void main(String[] args) throws Exception {
        Options options = new Options();
        options.addOption(Option.builder("p").longOpt("param").hasArg().required().desc("XML parameter file").build());
        options.addOption(Option.builder("i").longOpt("input").hasArg().required().desc("input file").build());
        options.addOption(Option.builder("o").longOpt("output").hasArg().required().desc("result file").build());
        options.addOption(Option.builder("f").longOpt("first").hasArg().desc("first input line (default 1)").build());
        options.addOption(Option.builder("l").longOpt("last").hasArg().desc("last input line (default: all)").build());
        CommandLine cmd = new DefaultParser().parse(options, args);

        Launch launch = new Launch();
        File param = new File(cmd.getOptionValue("p"));
        if (!param.exists()) {
            throw new ParseException("File " + param.getPath() + " not found");
        }
        launch.paramFct.load(param, null);
        launch.paramFct.writeAndCheck();
        launch.paramFct.print();
        launch.input = new Input(launch.paramFct);
        launch.begin = Integer.parseInt(cmd.getOptionValue("f", "1"));
        launch.end = launch.input.fromFile(new File(cmd.getOptionValue("i")), launch.begin, Integer.parseInt(cmd.getOptionValue("l", "0")));
        if (!launch.input.isValid()) {
            throw new ParseException("The input needs at least two lines");
        }
        launch.result = new Result();
        launch.result.init(launch.input.getLength(), launch.input.getAge2Minute(), launch.paramFct.getJfruit2Param().getActive());
        launch.input.resetLine();
        launch.newModel();
        launch.loop();
        launch.result.toFile(new File(cmd.getOptionValue("o")));
        logger.info("Results written to " + cmd.getOptionValue("o"));
    }
}
