/*
 * Request model that describes a tool function by name, parameter text and description. Gson reads
 * and writes the three fields under the same JSON names. The copy constructor duplicates each
 * non-null field, and toMap flattens the fields into a parameter map under a prefix chosen by the
 * caller.
 */
package com.tencentcloudapi.hunyuan.v20230901.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tencentcloudapi.common.AbstractModel;

import java.util.HashMap;

public class ToolFunction extends AbstractModel{

    /**
    * 工具名称
    */
    @SerializedName("Name")
    @Expose
    private String Name;

    /**
    * 参数
    */
    @SerializedName("Parameters")
    @Expose
    private String Parameters;

    /**
    * 描述
    */
    @SerializedName("Description")
    @Expose
    private String Description;

    /**
    * Get 工具名称
    * @return Name 工具名称
     */
    public String getName() {
        return this.Name;
    }

    /**
    * Set 工具名称
    * @param Name 工具名称
     */
    public void setName(String Name) {
        this.Name = Name;
    }

    /**
    * Get 参数
    * @return Parameters 参数
     */
    public String getParameters() {
        return this.Parameters;
    }

    /**
    * Set 参数
    * @param Parameters 参数
     */
    public void setParameters(String Parameters) {
        this.Parameters = Parameters;
    }

    /**
    * Get 描述
    * @return Description 描述
     */
    public String getDescription() {
        return this.Description;
    }

    /**
    * Set 描述
    * @param Description 描述
     */
    public void setDescription(String Description) {
        this.Description = Description;
    }

    public ToolFunction() {
    }

    /**
     * @param source source ToolFunction
     */
    public ToolFunction(ToolFunction source) {
        // Fields that are null in source stay null here; each non-null string is copied into a new
        // String object.
        if (source.Name != null) {
            this.Name = new String(source.Name);
        }
        if (source.Parameters != null) {
            this.Parameters = new String(source.Parameters);
        }
        if (source.Description != null) {
            this.Description = new String(source.Description);
        }
    }

    @Override
    public void toMap(HashMap<String, String> map, String prefix) {
        // Keys are the prefix followed by the field name, so the prefix "F." yields the keys
        // F.Name, F.Parameters and F.Description.
        this.setParamSimple(map, prefix + "Name", this.Name);
        this.setParamSimple(map, prefix + "Parameters", this.Parameters);
        this.setParamSimple(map, prefix + "Description", this.Description);
    }
}
